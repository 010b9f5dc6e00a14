package com.welmenia.media.main.viewmodels

import com.welmenia.media.model.LogoModel
import org.jaaksi.rxcache.CacheType

/**
 * logo 缓存类型
 */
internal class LogoCacheType : CacheType<LogoModel>()
