package com.welmenia.media.persistence

/**
 * Kept in the app_settings preferences; a value never stored reads as true.
 */
object MMKVAppSettings {
    // True until a config preload has completed.
    var isInitialInstall: Boolean
        get() = prefs("app_settings").getBoolean("isInitialInstall", true)
        set(value) = prefs("app_settings").edit().putBoolean("isInitialInstall", value).apply()
}
