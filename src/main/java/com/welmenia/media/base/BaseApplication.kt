/*
 * On start, initialises the utility library with this application, then installs the config params
 * built by the concrete subclass, which must implement GlobalConfigFactory.
 */
package com.welmenia.media.base

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.global.GlobalConfigFactory

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        // The app class supplies the tenant and switches.
        GlobalConfig.init((this as GlobalConfigFactory).newGlobalConfig())
    }
}
