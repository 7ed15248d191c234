/*
 * Sends a sponsor ad click to the activity's SponsorAdAnalyticsViewModel: the click's Bundle
 * becomes a string map, wrapped in a Payload inside a Request.
 */
package tracking

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.sponsorAd.SponsorAdAnalyticsViewModel

/**
 * Counts a click on a sponsor ad ("event_section_id", "session_id", "sponsor_ad_id", "status"):
 * sent to the platform through the screen's SponsorAdAnalyticsViewModel. [id] is R8's merge id.
 */
class SponsorAdClickTracker(val id: Int) {

    fun trackClick(context: Context?, params: Bundle) {
        // Without a ComponentActivity there is no scope for the view model, so the click is
        // dropped.
        val activity = context as? ComponentActivity ?: return
        // Every key is read with getString, so a non-string value maps to null.
        val data = params.keySet().associateWith { params.getString(it) }
        ViewModelProvider(activity)[SponsorAdAnalyticsViewModel::class.java].trackClick(Request(Payload(data)))
    }
}
