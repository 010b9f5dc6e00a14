package com.welmenia.media.style.webview.client

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.welmenia.media.FakeApi
import com.welmenia.media.idleUntil
import com.welmenia.media.news.ui.activity.TopicActivity
import com.welmenia.media.style.webview.WebActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class X5WebViewClientTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    private fun web(route: String?) = Robolectric.buildActivity(WebActivity::class.java,
        Intent().putExtra("routePath", route)).setup().get()
        .findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView

    private fun WebView.open(url: String) = webViewClient.shouldOverrideUrlLoading(this, url)

    private fun next(): Intent {
        assertTrue(idleUntil { app.peekNextStartedActivity() != null })
        return app.nextStartedActivity
    }

    private fun Intent.get(vararg keys: String) = keys.map { getStringExtra(it) }

    private fun tap(text: String) = arrayListOf<View>().also {
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
    }[0].performClick()

    @Test
    fun defaultClientHandlesDocumentsTelAppsJumpsSslAndAutoplay() = FakeApi(emptyMap()).use {
        val wv = web(null)
        assertTrue(wv.webViewClient is DefaultX5WebViewClient)
        assertFalse(wv.open("https://a.cn/news.html"))
        assertTrue(wv.open("https://a.cn/f/Report.PDF?x=1"))
        assertEquals(listOf("/webview/container", "https://a.cn/f/Report.PDF?x=1"), next().get("routePath", "jumpUrl"))
        assertTrue(wv.open("tel:10086"))
        tap("10086")
        next().run { assertEquals(Intent.ACTION_DIAL to "tel:10086", action to dataString) }
        wv.open("tel:+86-100")
        tap("+86-100")
        assertNull(app.nextStartedActivity)
        assertTrue(wv.open("weixin://dl/chat"))
        next().run { assertEquals(Intent.ACTION_VIEW to "weixin://dl/chat", action to dataString) }
        app.checkActivities(true) // no installed app takes the scheme: no crash, nothing opened
        assertTrue(wv.open("weixin://dl/chat"))
        assertNull(app.nextStartedActivity)
        app.checkActivities(false)
        assertTrue(wv.open("welmenia://jump?jumpId=7&jumpType=1&jumpContentType=15"))
        next().run { assertEquals(TopicActivity::class.java.name to "7", component!!.className to getStringExtra("jumpId")) }
        val calls = mutableListOf<String>()
        wv.webViewClient.onReceivedSslError(wv, object : SslErrorHandler {
            override fun proceed() { calls += "proceed" }
            override fun cancel() { calls += "cancel" }
        }, null)
        assertEquals(setOf("cancel"), calls.toSet())
        wv.webViewClient.onPageFinished(wv, "https://a.cn/")
        assertTrue(shadowOf(wv.view as android.webkit.WebView).lastEvaluatedJavascript.contains("autoplay"))
    }

    @Test
    fun detailsClientContainsLinksSwallowsSchemesAndOpensJumps() = FakeApi(emptyMap()).use {
        val wv = web("/news/detailH5")
        assertTrue(wv.webViewClient is DetailsX5WebViewClient)
        assertTrue(wv.open("http://a.cn/news.html"))
        assertEquals("http://a.cn/news.html", next().getStringExtra("jumpUrl"))
        listOf("mailto:a@b.cn", "intent://x#Intent;end", "weixin://dl").forEach { assertTrue(wv.open(it)) }
        assertNull(app.nextStartedActivity)
        assertTrue(wv.open("welmenia://jump?jumpId=8&jumpUrl=https%3A%2F%2Fa.cn%2F8"))
        assertEquals(listOf("/news/detailH5", "https://a.cn/8"), next().get("routePath", "jumpUrl"))
    }
}
