/*
 * Share defaults inside Configs: two flags and two optional strings.
 */
package com.welmenia.media.model

data class ShareConfig(
    val isUseContentText: Boolean = false,
    val shareContent: String? = null,
    val isUseContentImage: Boolean = false,
    val shareImageUrl: String? = null
)
