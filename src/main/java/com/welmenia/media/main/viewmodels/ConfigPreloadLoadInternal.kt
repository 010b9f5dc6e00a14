/*
 * Preloads tenant data in three steps: the logo, the configuration, then the template list, which
 * leads to loading and saving the bottom tabs and skin. Each collectLatest suspends until its flow
 * finishes, so the steps run one after another.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.main.api.Api
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.model.BottomTabModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import org.jaaksi.rxcache.rxCache

internal suspend fun loadInternal(isUseCache: Boolean, onNext: (List<BottomTabModel>?) -> Unit) {
    // This one strategy, chosen by isUseCache, applies to every cached request below.
    val cacheStrategy = ConfigPreload.updateCacheStrategy(isUseCache) // 是否使用缓存

    generateDataOrNullFlow(Api.getLogoByTenant(), false).rxCache(ConfigPreload.cacheKeyLogo(), LogoCacheType(), LogoNotNull,
        cacheStrategy
    )
        .catch { throwable ->
            onLogoError(throwable)
        }
        .collectLatest { result ->
            storeLogo(result)
        }

    // This runs even after a logo failure, because onLogoError only logs.
    generateDataOrNullFlow(Api.getConfiguration(), false).rxCache(ConfigPreload.cacheKeyConfiguration(), ConfigCacheType(), ConfigsNotNull,
        cacheStrategy
    )
        .catch { throwable ->
            onConfigError(throwable)
        }
        .collectLatest { result ->
            storeConfigs(result)
        }

    // A template failure becomes an empty result, so handleTemplateResult still runs. A bottom-tab
    // error rethrown from it escapes this function, because this catch sits upstream of
    // flatMapConcat.
    generateDataOrNullFlow(Api.getTemplateList(), false).rxCache(ConfigPreload.cacheKeyTemplate(), TemplateCacheType(), TemplateListNotEmpty,
        cacheStrategy
    )
        .catch { throwable ->
            onTemplateError(throwable)
        }.flatMapConcat { result ->
            handleTemplateResult(result, cacheStrategy)
        }.collectLatest { pair ->
            saveBottomTabsAndSkin(pair, onNext)
        }
}
