package com.welmenia.media.style.webview.client

import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.RegexUtils

internal object DefaultX5DialAction : (String, Int) -> Unit {

    // Dials only when the chosen text is digits, with an optional leading plus
    override fun invoke(text: String, index: Int) {
        // Text with spaces, dashes or brackets fails the match, so nothing is dialled.
        if (RegexUtils.isMatch("^\\+?\\d+$", text)) {
            PhoneUtils.dial(text)
        }
    }
}
