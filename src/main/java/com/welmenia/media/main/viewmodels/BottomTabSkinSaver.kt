/*
 * Persists one combined result: it logs both parts, stores the tabs as JSON and the skin in tenant
 * storage, hands the tabs to the caller, then reloads the skin configuration.
 */
package com.welmenia.media.main.viewmodels

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.welmenia.media.extensions.logE
import com.welmenia.media.model.SkinModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.model.BottomTabModel
import org.jaaksi.rxcache.model.CacheResult

// 存储 底部栏和皮肤
internal suspend fun saveBottomTabsAndSkin(
    pair: Pair<CacheResult<List<BottomTabModel>>, CacheResult<SkinModel>>,
    onNext: (List<BottomTabModel>?) -> Unit
) {
    val resultBottomTab = pair.first
    val resultSkin = pair.second
    val bottomTabs = resultBottomTab.data
    val skin = resultSkin.data

    logE(
        "获取底部栏 bottomTabs=${bottomTabs?.size} isFromCache=${resultBottomTab.isFromCache}\n" +
                "获取皮肤 skin=${skin != null} isFromCache=${resultSkin.isFromCache}",
        "ConfigPreload"
    )

    // A null tab list stores null; serializeNulls keeps null fields in the JSON.
    MMKVTenantOwner.preferences_bottom =
        bottomTabs?.let { GsonBuilder().serializeNulls().create().toJson(it, GsonUtils.getListType(BottomTabModel::class.java)) }
    // The callback runs after the tabs are saved but before the skin is replaced.
    onNext(bottomTabs)

    // A missing skin is stored as an empty SkinModel, so it is never null.
    MMKVTenantOwner.skin = skin ?: SkinModel()

    // 加载 皮肤配置
    LazyInitializer.loadSkinConfig()

}
