/*
 * Replaces the global configs only when the result carries data.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.global.Configuration
import com.welmenia.media.model.Configs
import org.jaaksi.rxcache.model.CacheResult

internal suspend fun storeConfigs(result: CacheResult<Configs>) {
    result.data?.also {
        Configuration.instance.mConfigs = it
    }
}
