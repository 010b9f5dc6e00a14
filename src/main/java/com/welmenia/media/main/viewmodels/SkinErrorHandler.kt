/*
 * On a skin failure, emits a result holding the skin already in tenant storage, so the combined
 * flow still gets a skin.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.model.SkinModel
import com.welmenia.media.persistence.MMKVTenantOwner
import kotlinx.coroutines.flow.FlowCollector
import org.jaaksi.rxcache.model.CacheResult

internal suspend fun FlowCollector<CacheResult<SkinModel>>.onSkinError(throwable: Throwable) {
    // 皮肤获取错误 返回 之前保存在 MMKV 的皮肤
    emit(CacheResult(true, MMKVTenantOwner.skin))
}
