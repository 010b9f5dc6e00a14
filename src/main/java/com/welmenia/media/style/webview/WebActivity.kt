package com.welmenia.media.style.webview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.smtt.sdk.WebView
import com.welmenia.media.style.webview.client.DefaultX5WebViewClient
import com.welmenia.media.style.webview.client.DetailsX5WebViewClient

/**
 * The one web screen (/webview/x5, /webview/browser, /webview/container, /news/detailH5):
 * an X5 WebView on the extra "jumpUrl". The router puts the opened route in the extra "routePath".
 */
class WebActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The WebView is built in code with the activity as its context, with no layout.
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Only the exact route "/news/detailH5" gets the details client. Any other route, or no
        // routePath, gets the default client.
        webView.setWebViewClient(
            if (intent.getStringExtra("routePath") == "/news/detailH5") DetailsX5WebViewClient(this)
            else DefaultX5WebViewClient(this)
        )
        setContentView(webView)
        // Without jumpUrl nothing is loaded and the page stays blank.
        intent.getStringExtra("jumpUrl")?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
