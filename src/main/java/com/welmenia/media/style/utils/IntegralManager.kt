package com.welmenia.media.style.utils

import android.content.Context
import com.drake.net.utils.scopeNet
import com.welmenia.media.style.api.DefaultApi

object IntegralManager {
    /** Reports a share of [contentId] so the server adds its share integral; the answer is not checked. */
    fun addIntegralShare(context: Context, contentId: String?) {
        // Returns at once. The request runs in a scopeNet coroutine and its answer is not used.
        scopeNet {
            DefaultApi.addIntegralShare(contentId)
        }
    }
}
