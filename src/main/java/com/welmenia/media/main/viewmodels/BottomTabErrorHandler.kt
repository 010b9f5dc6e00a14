/*
 * Logs a bottom-tab or combine failure under the ConfigPreload tag and then rethrows it; nothing
 * is emitted, so the pair flow ends with the error.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.extensions.logE
import com.welmenia.media.model.SkinModel
import com.welmenia.media.style.model.BottomTabModel
import kotlinx.coroutines.flow.FlowCollector
import org.jaaksi.rxcache.model.CacheResult

internal suspend fun FlowCollector<Pair<CacheResult<List<BottomTabModel>>, CacheResult<SkinModel>>>.onBottomTabError(
    throwable: Throwable
) {
    logE("获取底部栏 error=${throwable.message}", "ConfigPreload")
    throw throwable // 抛出异常给下游处理
}
