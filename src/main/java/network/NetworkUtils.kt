/*
 * Shared helpers for API calls: a connectivity check, request headers built from stored
 * preferences, and one app-wide progress dialog that the show and dismiss calls open and close.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import config.ApiEnvironment
import util.PreferenceStore
import util.ThemePreferences

/** Network checks and the headers the app's API calls carry. */
object NetworkUtils {
    /** Whether the device has a network that reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // Any missing piece (no connectivity service, no active network, or no capabilities)
        // answers false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        // Only the internet capability is checked, not validation, so a connected network that
        // cannot actually reach the internet still counts.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The stored access token, sent raw as the Authorization header; empty when none is stored. */
    @JvmStatic
    fun getAuthToken(context: Context): String =
        PreferenceStore.getInstance(context)?.getString("AccessToken", "") ?: ""

    /** The headers of an API call: JSON content, the user's language for this event and the access token. */
    @JvmStatic
    fun getHeaders(context: Context): HashMap<String, String> {
        // The language preference is keyed per event, as AppLanguageId_ followed by the event id,
        // and falls back to an empty header when unset.
        val language = ThemePreferences.getInstance(context)
            ?.getString("AppLanguageId_" + ApiEnvironment.getEventId(), "") ?: ""
        return hashMapOf(
            "accept" to "application/json",
            "Content-Type" to "application/json",
            "language" to language,
            "Authorization" to getAuthToken(context)
        )
    }

    /**
     * Only one dialog is tracked, and it holds the context it was built with until it is
     * dismissed.
     */
    private var progressDialog: android.app.Dialog? = null

    /** Shows a spinner over [context]'s screen while a call runs, until [dismissProgressDialog]. */
    @JvmStatic
    fun showProgressDialog(context: Context) {
        // A second show while one is visible is ignored, so nested calls share one spinner and a
        // single dismiss closes it.
        if (progressDialog?.isShowing == true) return
        progressDialog = android.app.Dialog(context).apply {
            setContentView(android.widget.ProgressBar(context))
            window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
            show()
        }
    }

    /** Ends the spinner of [showProgressDialog], if one shows. */
    @JvmStatic
    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
