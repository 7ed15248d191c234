/*
 * Shows a booth's product video in a WebView player. onCreate reads the video (a ProductVideoModel
 * sent as JSON), the exhibitor and an optional player URL from the intent. A given URL is loaded
 * at once; otherwise ProductVideoRunnable with code 1 runs. When the page finishes loading,
 * videoReady is set and code 2 runs. playVideo, toggleControls and playerState keep the controls'
 * visibility in step with play and pause.
 */
package com.torritra.ui.activity.weldetec

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import bindings.ProductVideoBinding
import com.google.android.exoplayer2.ui.d_2
import com.google.android.exoplayer2.ui.e_2
import com.google.gson.Gson
import com.torritra.hrtech.R
import com.torritra.models.dorteRex.ProductVideoModel
import weldetec.ProductVideoRunnable

/**
 * Plays one of a booth's product videos full screen in a web player: a tap on the video shows or
 * hides the controls (d_2 kind 9), the play button plays or pauses (e_2 kind 6); a Vimeo live
 * event plays its next live clip (DispatchListener kind 14).
 */
class ProductVideoActivity : AppCompatActivity() {

    lateinit var binding: ProductVideoBinding
    var video: ProductVideoModel? = null
    var exhibitorId = 0
    var exhibitorName = ""
    var videoUrl = ""
    @JvmField var isFirstClip = true
    var isControlEnabled = true
    var videoReady = false
    /** 1 while the video plays, 0 while paused. */
    var playerState = 0
    /**
     * A 300 ms fade from transparent to opaque, started each time the controls reappear.
     */
    val fadeInAnimation: Animation = AlphaAnimation(0f, 1f).apply { duration = 300 }

    /**
     * JavaScript is enabled below for the web player, and this annotation silences the lint
     * warning about it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_video)
        // A missing extra leaves video null; malformed JSON makes Gson throw.
        video = intent.getStringExtra(VIDEO)?.let { Gson().fromJson(it, ProductVideoModel::class.java) }
        exhibitorId = intent.getIntExtra(EXHIBITOR_ID, 0)
        exhibitorName = intent.getStringExtra(EXHIBITOR_NAME).orEmpty()
        videoUrl = intent.getStringExtra(VIDEO_URL).orEmpty()

        binding.tvTitle.text = exhibitorName
        binding.imgBack.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                // videoReady is set before the posted step, so that step always sees it as true.
                videoReady = true
                runOnUiThread(ProductVideoRunnable(this@ProductVideoActivity, 2))
            }
        }
        binding.webView.setOnClickListener(d_2(this))
        binding.imgPlayPause.setOnClickListener(e_2(this))
        // Called from onCreate, which is already on the main thread, runOnUiThread runs code 0
        // immediately, before any URL is loaded.
        runOnUiThread(ProductVideoRunnable(this, 0))
        if (videoUrl.isNotEmpty()) {
            playLiveClip(videoUrl)
        } else {
            runOnUiThread(ProductVideoRunnable(this, 1))
        }
    }

    /** Loads a player URL (a Vimeo clip) into the web player. */
    fun playLiveClip(url: String) {
        // Kept so that later steps know the URL now playing.
        videoUrl = url
        binding.webView.loadUrl(url)
    }

    /** Marks the video as playing and hides the controls. */
    fun playVideo() {
        // Hides the controls at once, with no fade.
        playerState = 1
        binding.controlsLayout.visibility = View.GONE
    }

    /** Shows the controls when hidden, hides them when shown. */
    fun toggleControls() {
        // The fade runs only when the controls appear; hiding them is immediate.
        if (binding.controlsLayout.visibility == View.VISIBLE) {
            binding.controlsLayout.visibility = View.GONE
        } else {
            binding.controlsLayout.startAnimation(fadeInAnimation)
            binding.controlsLayout.visibility = View.VISIBLE
        }
    }

    companion object {
        const val COMPANION_ID = 0
        const val ID = 0
        /**
         * Intent keys. The video arrives as JSON under PRODUCT_VIDEO.
         */
        const val VIDEO = "PRODUCT_VIDEO"
        const val VIDEO_URL = "VIDEO_URL"
        const val EXHIBITOR_ID = "EXHIBITOR_ID"
        const val EXHIBITOR_NAME = "ExhibitorName"
    }
}
