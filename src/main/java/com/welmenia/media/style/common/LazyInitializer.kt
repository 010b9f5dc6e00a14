/*
 * Runs the deferred setup in order: router interceptors, the disk cache under the app's cache
 * folder, then the tenant's stored skin; loadSkinConfig can be called again to reapply the skin.
 */
package com.welmenia.media.style.common

import android.app.Application
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.router.setAllRouterInterceptor
import com.welmenia.media.theme.SkinTheme
import org.jaaksi.rxcache.RxCache
import java.io.File

object LazyInitializer {
    fun initComponent(app: Application) {
        setAllRouterInterceptor()
        RxCache.init(File(app.cacheDir, "rxcache"))
        loadSkinConfig()
    }

    // 加载 皮肤配置: the stored skin of the tenant.
    fun loadSkinConfig() {
        SkinTheme.load(MMKVTenantOwner.skin)
    }
}
