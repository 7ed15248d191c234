/*
 * Parses the next-live-clip JSON from a GET request and drives WelcomeVideoActivity from the
 * result. Volley calls parseNetworkResponse on a worker thread, so each outcome is posted to the
 * activity through runOnUiThread. A clip object with an id becomes a Vimeo player link that is
 * loaded once. Missing keys or parse failures post one of the welcome updater runnables instead.
 * In every handled case, the decoded body is returned as a success with the response's cache
 * headers.
 */
package app.base

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest
import com.torritra.ui.activity.WelcomeVideoActivity
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

class NextLiveClipRequest(
    val activity: WelcomeVideoActivity,
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Request.Method.GET, url, listener, errorListener) {

    public override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        super.parseNetworkResponse(response)
        var parsedData = ""
        try {
            parsedData = String(response.data, Charset.forName("UTF-8"))
            try {
                val json = JSONObject(parsedData)
                if (json.has("next_live_clip") && json.get("next_live_clip") != null) {
                    // A value that is not a JSON object, including JSON null, makes getJSONObject
                    // throw, so that case lands in the JSONException branch.
                    if (json.getJSONObject("next_live_clip") != null) {
                        val clipObj = json.getJSONObject("next_live_clip")
                        if (clipObj.has("id")) {
                            val mediaLink = "https://player.vimeo.com/video/${clipObj.getString("id")}"
                            // The flag is cleared before the load is posted, so only the first
                            // clip with an id is ever loaded. Later responses still parse but load
                            // nothing.
                            if (activity.isFirstClip) {
                                activity.isFirstClip = false
                                activity.runOnUiThread(WelcomeVideoActivity.LoadClipRunnable(activity, mediaLink))
                            }
                        }
                    } else {
                        activity.runOnUiThread(WelcomeViewUpdater(activity, 1))
                    }
                } else {
                    activity.runOnUiThread(WelcomeLayoutUpdater(activity, 1))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                activity.runOnUiThread(WelcomeOverlayFader(activity, 2))
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            activity.runOnUiThread(WelcomeViewUpdater(activity, 2))
        }
        return Response.success(parsedData, HttpHeaderParser.parseCacheHeaders(response))
    }
}
