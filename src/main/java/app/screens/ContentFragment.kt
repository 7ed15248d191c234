/*
 * Shows one web address in a WebView, taken from the "URL" argument that newInstance stores. The
 * progress view stays up until the page finishes or fails. A missing or empty address, or a
 * failure of the main document, hides the progress and reports through DispatchListener instead of
 * showing a page.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.callbacks.DispatchListener
import app.event.BaseFragment
import com.torritra.hrtech.databinding.FragmentContentBinding

/**
 * A page of web content (the "URL" argument). A page that fails to load, or a missing address,
 * is told through DispatchListener (kind 16), which shows the "something went wrong" alert.
 */
class ContentFragment : BaseFragment() {

    companion object {
        val TAG: String = ContentFragment::class.java.simpleName

        /**
         * The address travels in the arguments Bundle, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(url: String): ContentFragment = ContentFragment().apply {
            arguments = Bundle().apply { putString("URL", url) }
        }
    }

    lateinit var binding: FragmentContentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string and takes the same path as an empty address.
        val url = arguments?.getString("URL").orEmpty()
        if (url.isEmpty()) {
            binding.contentProgress.visibility = View.GONE
            DispatchListener(this).accept(true)
            return
        }
        // The client is set before loadUrl, so the first page's finish and error events reach it.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.contentProgress.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only failures of the main document count; a failed image or script inside a
                // loaded page leaves it alone, and a fragment no longer added reports nothing.
                if (request?.isForMainFrame == true && isAdded) {
                    binding.contentProgress.visibility = View.GONE
                    DispatchListener(this@ContentFragment).accept(true)
                }
            }
        }
        binding.webView.loadUrl(url)
    }
}
