/*
 * Holds the read and share counts for one content id.
 */
package com.welmenia.media.style.model

data class ContentStatistics(val contentId: String? = null, val readCount: Int = 0, val shareCount: Int = 0)
