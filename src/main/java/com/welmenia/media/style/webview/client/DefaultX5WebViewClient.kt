/*
 * Intercepts navigation in a Tencent X5 WebView and routes some links to native screens, a bottom
 * dialog or external apps. shouldOverrideUrlLoading asks shouldOverrideUrlDefault, which
 * classifies the URL with UriHelper.scheme(). It then either consumes the URL by returning true or
 * leaves it to the base client by returning false. Screen launches are posted to the view so they
 * run after the callback returns. A script is evaluated after each page load, and every SSL error
 * cancels the request.
 */
package com.welmenia.media.style.webview.client

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.style.common.startContainerActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.evaluateDeleteAutoplayJavascript
import com.welmenia.media.style.extensions.isDocIgnoreCase
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.UriHelper
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class DefaultX5WebViewClient(val activity: FragmentActivity? = null) :
    WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // True means the URL was consumed here; otherwise the base WebViewClient decides.
        return if (shouldOverrideUrlDefault(view, url)) {
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Runs after the base handler on each finished page.
        view.evaluateDeleteAutoplayJavascript()
    }

    private fun shouldOverrideUrlDefault(view: WebView, url: String): Boolean {
        val helper = UriHelper(url)
        when (helper.scheme()) {
            // Codes 1 and 2 are consumed only for URLs that isDocIgnoreCase accepts; any other URL
            // with these codes falls through to return false and loads normally.
            1, 2 -> {
                when {
                    url.isDocIgnoreCase() -> {
                        view.post {
                            openContainer(url)
                        }
                        return true
                    }
                }
            }
            4 -> {
                // The dialog needs an activity; when none was given, the URL is still consumed and
                // nothing is shown.
                activity?.let {
                    // Drops the URL's first four characters and offers the rest as the only
                    // option; DefaultX5DialAction dials it only if it is digits with an optional
                    // leading plus.
                    val list = arrayOf(url.removeRange(0, 4))
                    DialogManager.showBottomDialog(it, list, DefaultX5DialAction)
                }
                return true
            }
            6 -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                // If no app handles the intent, the error is swallowed, yet the URL is still
                // reported as handled so the WebView does not load it.
                try {
                    view.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // no installed app handles this scheme
                }
                return true
            }
            7 -> {
                // Each parameter is null when absent and is passed unchanged to startDetails,
                // posted so it runs after this callback returns.
                val id = helper.getQueryParameter("jumpId")
                val type = helper.getQueryParameter("jumpType")
                val ctype = helper.getQueryParameter("jumpContentType")
                val data = helper.getQueryParameter("jumpUrl")
                view.post {
                    openDetails(type, ctype, id, data)
                }
                return true
            }
        }
        return false
    }

    private fun openContainer(url: String) {
        startContainerActivity(url)
    }

    private fun openDetails(type: String?, ctype: String?, id: String?, data: String?) {
        startDetails(type, ctype, id, data)
    }

    /**
     * Every SSL error cancels the request before the base handler runs.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
        super.onReceivedSslError(view, handler, error)
    }
}
