/*
 * Builds an HTML page that embeds a Vimeo player iframe and loads it into the session activity's
 * web view. When run, it clears the activity's pending flag, hides the player overlay, sets the
 * WebView client, chrome client and settings, and then loads the page. The URL is HTML-escaped
 * into the iframe src, with an autoplay query of 1 or 0 taken from the activity's
 * isAutoPlayDisabled.
 */
package com.torritra.ui.activity.session

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import web.FullscreenWebChromeClient
import web.ProgressWebViewClient

class VimeoPlayerLoader(
    private val activity: SessionDetailActivity,
    private val vimeoUrl: String
) : Runnable {
    @SuppressLint("SetJavaScriptEnabled")
    override fun run() {
        // Cleared before any setup, which marks the pending load as started.
        activity.isVimeoLoadPending = false
        activity.binding.playerLayout.playerOverlay.visibility = View.GONE
        activity.binding.playerLayout.webView.webViewClient =
            ProgressWebViewClient(activity.binding.playerLayout.webViewProgress, activity.binding.playerLayout.webView)
        activity.binding.playerLayout.webViewProgress.indeterminateDrawable
            .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        // Lets the embedded player start playback without a tap, which autoplay=1 relies on.
        activity.binding.playerLayout.webView.settings.mediaPlaybackRequiresUserGesture = false
        activity.binding.playerLayout.webView.setBackgroundColor(
            activity.resources.getColor(
                android.R.color.black
            )
        )
        // Fullscreen requests from the page's player go to this chrome client, which is given the
        // activity.
        activity.binding.playerLayout.webView
            .webChromeClient = FullscreenWebChromeClient(
            activity
        )
        // JavaScript must be on for the player script that the page loads; the cache is bypassed
        // and zoom is turned off.
        activity.binding.playerLayout.webView.settings.javaScriptEnabled = true
        activity.binding.playerLayout.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        activity.binding.playerLayout.webView.settings.builtInZoomControls = false
        activity.binding.playerLayout.webView.settings.setSupportZoom(false)
        activity.binding.playerLayout.webView.settings.loadWithOverviewMode = true
        activity.binding.playerLayout.webView.settings.useWideViewPort = true
        // For example, isAutoPlayDisabled true gives an iframe src ending in "?autoplay=0".
        val isAutoPlayEnabled = if (activity.isAutoPlayDisabled) 0 else 1
        val html =
            "<html>" + "<head>" + "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=Edge\"/>" + "<meta charset=\"utf-8\"/>" + "<meta name=\"viewport\"" + "content=\"user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, width=device-width\"/>" + "<style>" + "body { margin: 0; width:100%%; height:100%%; background-color:#000; }" + "html { width:100%%; height:100%%; background-color:#000; }" + ".container iframe, .container object, .container embed {" + " position: absolute;" + "top: 0; left: 0; width: 100%% !important; height: 100%% !important;" + " }" + "</style>" + "</head>" + "<body>" + "<script src=\"https://player.vimeo.com/api/player.js\"></script>" + "<style>" + ".embed-container {" + "position: relative;" + "padding-bottom: 56.25%;" + "height: 0;" + "overflow: hidden;" + "max-width: 100%;" + "}" + ".embed-container iframe, .embed-container object, .embed-container embed {" + "position: absolute;" + "top: 0;" + "left: 0;" + "width: 100%;" + "height: 100%;" + "}" + "</style>" + "<div class=\"embed-container\">" + "<iframe " + "title=\"vimeo\" " + "width=\"100%\" " + "height=\"100%\" " + "src=\"" + TextUtils.htmlEncode(vimeoUrl) + "?autoplay=" + isAutoPlayEnabled + "\"" + "frameBorder=\"0\" " + "allowfullscreen=\"allowfullscreen\" " + "mozallowfullscreen=\"mozallowfullscreen\" " + "msallowfullscreen=\"msallowfullscreen\" " + "oallowfullscreen=\"oallowfullscreen\" " + "webkitallowfullscreen=\"webkitallowfullscreen\">" + "</iframe>" + "</iframe>" + "</div>" + "</body>" + "</html>"
        // The Vimeo base URL gives the inline page that origin rather than a blank one, and the
        // history URL is left null.
        activity.binding.playerLayout.webView
            .loadDataWithBaseURL("https://www.vimeo.com", html, "text/html", "utf-8", null)
    }
}
