/*
 * Maps each review status number that the server sends to its label text.
 */
package com.welmenia.media.style.extensions

import androidx.annotation.StringRes
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R

/**
 * 审核状态: the status value the server sends and the text shown for it.
 */
enum class ShowStatusText(val value: Int, @StringRes private val titleId: Int) {
    UNKNOWN(0, R.string.status_unknown),
    UNDER_REVIEW(1, R.string.status_under_review),
    TO_BE_REPLAYED(2, R.string.status_to_be_replayed),
    REPLAYED(3, R.string.status_replayed),
    REMOVED_FROM_THE_SHELF(4, R.string.status_removed_from_the_shelf),
    REJECT(5, R.string.status_reject),
    PROCESSING(6, R.string.status_processing),
    PROCESSED(7, R.string.status_processed);

    /**
     * Resolved on each read, so the label follows the current resources.
     */
    val title: String get() = titleId.toText()
}
