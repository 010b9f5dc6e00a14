/*
 * Logs a logo failure and emits nothing, so storeLogo is skipped and the stored logo remains.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.extensions.logE
import com.welmenia.media.model.LogoModel
import kotlinx.coroutines.flow.FlowCollector
import org.jaaksi.rxcache.model.CacheResult

internal suspend fun FlowCollector<CacheResult<LogoModel>>.onLogoError(throwable: Throwable) {
    logE("获取LOGO ${throwable.message}", "ConfigPreload")
}
