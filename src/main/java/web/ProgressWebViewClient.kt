/*
 * Ties a progress bar to page loading: shown when a page starts and hidden when it finishes, at
 * which point the web view is made visible.
 */
package web

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * Shows the progress bar while the player's page loads and hides it once the page is there.
 */
class ProgressWebViewClient(
    private val progressBar: ProgressBar,
    private val webView: WebView
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar.visibility = View.GONE
        // The web view is set visible on every finished page, whatever its visibility was before.
        webView.visibility = View.VISIBLE
    }
}
