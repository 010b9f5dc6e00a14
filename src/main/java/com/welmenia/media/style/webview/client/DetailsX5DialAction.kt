package com.welmenia.media.style.webview.client

import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.RegexUtils

internal object DetailsX5DialAction : (String, Int) -> Unit {
    // Dials only when the chosen text is a plain integer
    override fun invoke(text: String, index: Int) {
        if (RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", text)) {
            PhoneUtils.dial(text)
        }
    }
}
