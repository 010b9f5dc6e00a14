/*
 * Carries a single subject id as a data value.
 */
package com.welmenia.media.news.model

data class SubjectIdModel(val subjectId: String)
