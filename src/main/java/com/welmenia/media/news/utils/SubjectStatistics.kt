/*
 * Turns each emitted topic page into one whose records carry the server's read and share counts,
 * with one statistics request per page.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.model.ContentStatistics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Adds each record's read and share count from the server; a statistics failure passes the page on
 * unchanged.
 */
fun combineSubjectContentStatistics(flow: Flow<TopicPageModel>): Flow<TopicPageModel> = flow.map { page ->
    val records = page.contentPageList?.records.orEmpty()
    // Records without a contentId are left out of the request and keep their own counts.
    val ids = records.mapNotNull { it.contentId }
    // A page with no ids skips the network call and is emitted unchanged.
    if (ids.isEmpty()) return@map page
    // Only the first emission is used; an error or an empty flow gives an empty map, so every
    // record keeps its counts.
    val statistics = DefaultApi.getContentStatistics(ids)
        .catch { emit(emptyList<ContentStatistics>()) }
        .firstOrNull().orEmpty()
        .associateBy { it.contentId }
    // contentPageList is non-null here, since a null list yields no ids and returned above.
    page.copy(contentPageList = page.contentPageList?.copy(records = records.map { record ->
        statistics[record.contentId]?.let {
            /**
             * With duplicate contentIds, associateBy keeps the last statistics entry; records
             * missing from the response stay as they were.
             */
            record.copy(readCount = it.readCount, shareCount = it.shareCount)
        } ?: record
    }))
}
