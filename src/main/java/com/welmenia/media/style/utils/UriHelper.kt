package com.welmenia.media.style.utils

import android.net.Uri

/** The app's own jump links: welmenia://jump?jumpId=…&jumpType=…&jumpContentType=…&jumpUrl=… */
const val APP_JUMP_SCHEME = "welmenia"

/** Sorts a link clicked in a web page by its scheme. */
class UriHelper(url: String) {
    /**
     * A string without a scheme parses with a null scheme, which scheme() maps to 0.
     */
    private val uri = Uri.parse(url)

    // 3: mailto:/sms:, 5: intent:/javascript: (both swallowed by DetailsX5WebViewClient);
    // schemes a page loads itself (file, about, data, blob) are 0
    fun scheme(): Int = when (uri.scheme?.lowercase()) {
        null, "file", "about", "data", "blob" -> 0
        "http" -> 1
        "https" -> 2
        "mailto", "sms" -> 3
        "tel" -> 4
        "intent", "javascript" -> 5
        // The scheme is lowercased before matching, so APP_JUMP_SCHEME must stay lowercase.
        APP_JUMP_SCHEME -> 7
        else -> 6
    }

    // Opaque links (tel:, mailto:) have no query
    fun getQueryParameter(name: String): String? =
        if (uri.isHierarchical) uri.getQueryParameter(name) else null
}
