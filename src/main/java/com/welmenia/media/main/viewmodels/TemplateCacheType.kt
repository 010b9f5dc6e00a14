package com.welmenia.media.main.viewmodels

import com.welmenia.media.model.TemplateModel
import org.jaaksi.rxcache.CacheType

/**
 * 模板 缓存类型
 */
internal class TemplateCacheType : CacheType<List<TemplateModel>>()
