/*
 * Runs a screen's state call only when the network flag allows it. It fills in defaults: the
 * current event id, a progress indicator, the screen's title as its name and no listener.
 */
package statecall

import app.base.BaseActivity
import config.ApiEnvironment
import listeners.StateCallListener
import network.NetworkUtils

/**
 * The state call of event baseUrl for a screen (BaseActivity.fetchStateCall): nothing is asked
 * when isNetworkAvailable is false.
 */
fun fetchStateCall(
    activity: BaseActivity<*>,
    isNetworkAvailable: Boolean = true,
    baseUrl: Int = ApiEnvironment.getEventId(),
    withProgress: Boolean = true,
    screenName: String = activity.screenTitle,
    listener: StateCallListener? = null
) {
    if (!isNetworkAvailable) return
    // The auth token is read from the activity at call time and passed on, with the other
    // arguments, to the activity's own fetchStateCall.
    activity.fetchStateCall(activity, NetworkUtils.getAuthToken(activity), baseUrl, withProgress, screenName, listener)
}
