package com.welmenia.media.main.viewmodels

import com.welmenia.media.model.Configs
import org.jaaksi.rxcache.CacheType

/**
 * 配置 缓存类型
 */
internal class ConfigCacheType : CacheType<Configs>()
