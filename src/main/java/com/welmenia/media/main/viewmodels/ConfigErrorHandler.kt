/*
 * Logs a configuration failure and emits nothing, so the flow ends without calling storeConfigs.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.extensions.logE
import com.welmenia.media.model.Configs
import kotlinx.coroutines.flow.FlowCollector
import org.jaaksi.rxcache.model.CacheResult

internal suspend fun FlowCollector<CacheResult<Configs>>.onConfigError(throwable: Throwable) {
    logE("获取配置 ${throwable.message}", "ConfigPreload")
}
