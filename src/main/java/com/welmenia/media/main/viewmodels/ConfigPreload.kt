package com.welmenia.media.main.viewmodels

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.model.BottomTabModel
import org.jaaksi.rxcache.stategy.CacheStrategy
import org.jaaksi.rxcache.stategy.IStrategy

/**
 * 启动配置预加载: logo, configuration, templates, skin and bottom tabs; the cache keys are scoped
 * by tenant.
 */
object ConfigPreload {
    /**
     * true means cached data may arrive first and the server's later; false means server data
     * only.
     */
    fun updateCacheStrategy(isUseCache: Boolean): IStrategy =
        if (isUseCache) CacheStrategy.cacheAndRemote() else CacheStrategy.onlyRemote()

    /**
     * Tenant "t1" gives "t1_logo". Because every key carries the tenant, two tenants never share
     * cached entries.
     */
    fun cacheKeyLogo() = "${GlobalConfig.curTenant}_logo"

    fun cacheKeyConfiguration() = "${GlobalConfig.curTenant}_configuration"

    fun cacheKeyTemplate() = "${GlobalConfig.curTenant}_template"

    fun cacheKeySkin(templateId: String) = "${GlobalConfig.curTenant}_skin_$templateId"

    /**
     * A null id gives "t1_bottomTab_null".
     */
    fun cacheKeyBottomTab(bottomNavigateId: String?) = "${GlobalConfig.curTenant}_bottomTab_$bottomNavigateId"

    // Returns when the load has finished; a bottom tab or skin failure throws.
    suspend fun load(isUseCache: Boolean, onNext: (List<BottomTabModel>?) -> Unit) = loadInternal(isUseCache, onNext)
}
