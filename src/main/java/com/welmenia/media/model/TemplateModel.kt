/*
 * Template list entry; every field has a default, so a sparse JSON object still parses.
 */
package com.welmenia.media.model

data class TemplateModel(
    val id: String? = null,
    val name: String? = null,
    val isDefault: Boolean = false,
    val status: Int = 0,
    val uiStyle: String? = null,
    val fontType: String? = null
)
