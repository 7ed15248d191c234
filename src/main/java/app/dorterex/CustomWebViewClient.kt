/*
 * Ties the profile fragment's progressPlayer visibility to the web view's page-load callbacks.
 * Both callbacks check isAdded first, because the web view can report after the fragment has been
 * removed, when its binding should not be touched.
 */
package app.dorterex

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The booth profile's YouTube player page: the player's spinner shows while the page loads and
 * goes when it has loaded; links stay in the player's web view.
 */
class CustomWebViewClient(private val fragment: ExhibitorProfileFragment) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (fragment.isAdded) fragment.fragmentDorteRexViewProfileBinding.progressPlayer.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (fragment.isAdded) fragment.fragmentDorteRexViewProfileBinding.progressPlayer.visibility = View.GONE
    }
}
