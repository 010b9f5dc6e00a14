package com.welmenia.media.main.viewmodels

import com.welmenia.media.model.SkinModel
import org.jaaksi.rxcache.CacheType

/**
 * 皮肤 缓存类型
 */
internal class SkinCacheType : CacheType<SkinModel>()
