package com.welmenia.media.style.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UriHelperTest {
    @Test
    fun schemesAndJumpParameters() {
        mapOf(
            "file:///android_asset/a.html" to 0, "about:blank" to 0, "HTTP://a.cn" to 1, "https://a.cn" to 2,
            "mailto:a@b.cn" to 3, "sms:1" to 3, "tel:1" to 4, "intent://x" to 5, "javascript:void(0)" to 5,
            "weixin://dl" to 6, "welmenia://jump?jumpId=5" to 7
        ).forEach { (url, scheme) -> assertEquals(url, scheme, UriHelper(url).scheme()) }
        assertEquals("5", UriHelper("welmenia://jump?jumpId=5").getQueryParameter("jumpId"))
        assertNull(UriHelper("tel:1?jumpId=5").getQueryParameter("jumpId"))
    }
}
