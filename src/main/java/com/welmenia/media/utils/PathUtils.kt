package com.welmenia.media.utils

import com.welmenia.media.network.ApiClient

object PathUtils {
    /**
     * A scheme is a letter followed by letters, digits, "+", "." or "-".
     */
    private val scheme = Regex("^[A-Za-z][A-Za-z0-9+.-]*:")

    // A path without a scheme is joined to the server's base URL; null gives "".
    fun absolutePath(path: String?): String = when {
        path.isNullOrEmpty() -> ""
        scheme.containsMatchIn(path) -> path
        else -> ApiClient.baseUrl.trimEnd('/') + "/" + path.trimStart('/')
    }
}
