/*
 * Shows a web page's full-screen view over the activity. onShowCustomView adds the page's view to
 * the window's decor view at full size and remembers it with its callback. onHideCustomView
 * removes it, clears both fields and tells the page it is hidden.
 */
package web

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/**
 * Lets the player's page go full screen: its video view is laid over the activity's window
 * while shown, and taken off again when the page leaves full screen.
 */
class FullscreenWebChromeClient(private val activity: Activity) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // A show request while a view is already shown hides the current one and returns without
        // adding the new view.
        if (customView != null) {
            onHideCustomView()
            return
        }
        customView = view
        customViewCallback = callback
        (activity.window.decorView as ViewGroup).addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onHideCustomView() {
        (activity.window.decorView as ViewGroup).removeView(customView)
        customView = null
        // The callback is read only after customView is cleared, then it is dropped so it is told
        // once per shown view.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
