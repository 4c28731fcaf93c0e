/*
 * Loads one page into a WebView with a progress bar over it. The binding is built by hand from the
 * inflated layout, and the page client is set before the load starts, so the first page's start
 * and finish are seen. The bar shows on each page start and hides on each finish.
 */
package com.garvolin.ppiwallet.activity_webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvolin.ppiwallet.R
import ui.binding.WebViewBinding

/**
 * Shows the web page whose address comes in the extra "link" (FAQ, feedback forms).
 */
class WebViewActivity : AppCompatActivity() {
    lateinit var binding: WebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_webview, null) as ConstraintLayout
        // Both lookups use !!, so a layout missing either id fails here at start-up.
        binding = WebViewBinding(root, root.findViewById<ProgressBar>(R.id.progressBar)!!, root.findViewById<WebView>(R.id.webView)!!)
        setContentView(binding.rootLayout)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        // Without the extra nothing is loaded and the page stays blank.
        intent.getStringExtra("link")?.let { binding.webView.loadUrl(it) }
    }
}
