package com.welmenia.media.main.viewmodels

import com.welmenia.media.model.TemplateModel

// 模板标签
internal object TemplateLabel : (TemplateModel) -> CharSequence {
    /**
     * Log label for one template, for example "(12, name)".
     */
    override fun invoke(it: TemplateModel): CharSequence {
        return "(${it.id}, ${it.name})"
    }
}
