package com.welmenia.media.global

import com.tornerex.jinyangrongmei.BuildConfig

object GlobalConfig {
    /**
     * Until init runs, the params are the build's tenant with every switch off.
     */
    private var params = GlobalConfigParams.Builder().tenant(BuildConfig.TENANT_ID).build()

    /**
     * Replaces all params at once; the last call wins.
     */
    fun init(params: GlobalConfigParams) {
        this.params = params
    }

    val curTenant: String get() = params.tenant

    // The build's own tenant; both are opaque strings.
    val isOriginTenant: Boolean get() = curTenant == BuildConfig.TENANT_ID

    // The params carry no QQ switch, so QQ stays off.
    fun isAuthQQ() = false

    fun isAuthWeibo() = params.isAuthWeibo

    fun isCloseFunctionWhenSwitchTenant() = !isOriginTenant

    val sobeyTrackEnable: Boolean get() = params.sobeyTrackEnable

    val v3TrackEnable: Boolean get() = params.v3TrackEnable
}
