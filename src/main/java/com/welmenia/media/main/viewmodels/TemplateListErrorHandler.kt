package com.welmenia.media.main.viewmodels

import com.welmenia.media.model.TemplateModel
import kotlinx.coroutines.flow.FlowCollector
import org.jaaksi.rxcache.model.CacheResult

// 模板获取错误 因为 其 下一步为 转换 这里必须要处理错误 不然 会阻断flow
internal suspend fun FlowCollector<CacheResult<List<TemplateModel>>>.onTemplateError(throwable: Throwable) {
    // A null template list leads to an empty templateId and a null bottom navigation id
    // downstream.
    emit(CacheResult(false, null))
}
