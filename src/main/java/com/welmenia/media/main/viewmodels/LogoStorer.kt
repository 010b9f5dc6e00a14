/*
 * Saves the logo result to tenant storage.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.LogoModel
import com.welmenia.media.persistence.MMKVTenantOwner
import org.jaaksi.rxcache.model.CacheResult

internal suspend fun storeLogo(result: CacheResult<LogoModel>) {
    val data = result.data
    // If the data is null, or all four logos are null, on the origin tenant, an empty LogoModel is
    // stored. Otherwise the data is stored as is, which can be null.
    if (data?.topNavigateDarkLogo == null && data?.topNavigateLightLogo == null && data?.loginLogo == null && data?.aboutUsLogo == null && GlobalConfig.isOriginTenant) {
        MMKVTenantOwner.logo = LogoModel()
    } else {
        MMKVTenantOwner.logo = result.data
    }
}
