/*
 * A LiveData observer that only writes a log line; the activity and mode fields are kept, but
 * onChanged reads neither of them.
 */
package app.navigate

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Observer
import com.torritra.models.common.CommonResponse

/**
 * The main screen's ([activity]) answer to the app-update check (mode 1, which
 * NavigateResponseObserver registers when a logged-in user has done the onboarding): the server's
 * word on the version ("up to date" or the newer version there is) is logged, as a failed check
 * is (NavigationObservers.appUpdateErrorObserver).
 */
class ActivityObserver(val activity: Activity, val mode: Int) : Observer<CommonResponse<*>?> {

    override fun onChanged(value: CommonResponse<*>?) {
        // Uses the nested success message first, then the top-level one; if both are absent, or
        // the value is null, the log reads "app-update check: null".
        Log.d("AppUpdate", "app-update check: " + (value?.success?.message ?: value?.message))
    }
}
