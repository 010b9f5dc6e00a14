/*
 * Pairs the bottom-tab result with the skin result, both unchanged; handleTemplateResult uses it
 * as its combine transform.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.model.SkinModel
import com.welmenia.media.style.model.BottomTabModel
import org.jaaksi.rxcache.model.CacheResult

internal suspend fun combineBottomTabAndSkin(
    resultBottomTab: CacheResult<List<BottomTabModel>>,
    resultSkin: CacheResult<SkinModel>
): Pair<CacheResult<List<BottomTabModel>>, CacheResult<SkinModel>> {
    return Pair(resultBottomTab, resultSkin)
}
