package com.welmenia.media.global

import com.welmenia.media.model.Configs

// The server configuration of this run; the config preload sets it (from cache or server) at each start.
class Configuration private constructor() {
    /**
     * Null until the preload sets it, so readers must handle null.
     */
    var mConfigs: Configs? = null

    companion object {
        val instance = Configuration()
    }
}
