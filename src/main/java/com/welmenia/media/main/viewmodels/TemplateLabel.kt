/*
 * Formats a template as its id and name in parentheses for the template log line.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.model.TemplateModel

// 模板标签
internal object TemplateLabel : (TemplateModel) -> CharSequence {
    override fun invoke(template: TemplateModel): CharSequence {
        return "(${template.id}, ${template.name})"
    }
}
