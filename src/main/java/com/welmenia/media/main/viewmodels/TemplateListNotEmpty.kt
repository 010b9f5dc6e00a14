/*
 * True only when the template list is non-null and has at least one entry.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.model.TemplateModel

internal object TemplateListNotEmpty : (List<TemplateModel>?) -> Boolean {
    override fun invoke(templates: List<TemplateModel>?): Boolean {
        return !(templates.isNullOrEmpty())
    }
}
