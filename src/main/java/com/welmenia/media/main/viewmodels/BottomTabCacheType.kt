package com.welmenia.media.main.viewmodels

import com.welmenia.media.style.model.BottomTabModel
import org.jaaksi.rxcache.CacheType

/**
 * 底部栏 缓存类型
 */
internal class BottomTabCacheType : CacheType<List<BottomTabModel>>()
