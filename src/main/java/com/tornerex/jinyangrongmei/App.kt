package com.tornerex.jinyangrongmei

import com.welmenia.media.base.BaseApplication
import com.welmenia.media.global.GlobalConfigFactory
import com.welmenia.media.global.GlobalConfigParams
import com.welmenia.media.style.common.LazyInitializer

class App : BaseApplication(), GlobalConfigFactory {
    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate() so that BaseApplication's own setup has finished before the
        // components are initialized.
        LazyInitializer.initComponent(this)
    }

    /**
     * Builds a new GlobalConfigParams on each call. The tenant is the build's own, and all track
     * and feature flags are fixed here.
     */
    override fun newGlobalConfig(): GlobalConfigParams {

        return GlobalConfigParams.Builder()
            .tenant(BuildConfig.TENANT_ID) /* 微博登录是否支持授权登录 */
            .isAuthWeibo(true)
            /* 可听新闻是否展示 */
            .isListenNewsEnable(false)
            /* 是否开启搜播数据检测 true: 开启，  false: 关闭 */
            .sobeyTrackEnable(false)
            /* 是否开启brg数据检测   true: 开启，  false: 关闭 */
            .v3TrackEnable(true)
            .build()
    }

}
