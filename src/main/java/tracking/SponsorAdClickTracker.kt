package tracking

import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * Counts a click on a sponsor ad ("event_section_id", "session_id", "sponsor_ad_id", "status").
 * No analytics service is part of this program, so the click goes to the log under the tag
 * "SponsorAd". [id] is R8's merge id.
 */
class SponsorAdClickTracker(val id: Int) {

    fun trackClick(context: Context?, params: Bundle) {
        Log.i("SponsorAd", "click ${params.getString("sponsor_ad_id")} in section ${params.getString("event_section_id")}")
    }
}
