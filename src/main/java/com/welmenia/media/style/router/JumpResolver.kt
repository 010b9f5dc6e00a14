package com.welmenia.media.style.router

import com.welmenia.media.style.api.DefaultApi

/**
 * Runs before a content page opens: reports the opened content to the server (its read count).
 */
suspend fun resolveJumpId(jumpId: String?, contentType: Int) {
    // The exception from a refused request is not caught here; it reaches the caller.
    DefaultApi.addReadCount(jumpId, contentType)
}
