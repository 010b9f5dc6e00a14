package com.welmenia.media.style.utils.tracker

import android.util.Log
import com.welmenia.media.global.GlobalConfig

/**
 * Stand-in for the v3 statistics service, which is not rebuilt: when GlobalConfig.v3TrackEnable
 * is on, each click is only written to the log.
 */
object StatisticsManager {
    /**
     * Returns the object itself.
     */
    fun getInstance() = this

    // 点击统计
    fun trackerClick(name: String, contentId: String? = null, contentType: Int? = null, platformName: String? = null) {
        // The flag is read on every call. Null arguments appear as "null" in the line.
        if (GlobalConfig.v3TrackEnable) {
            Log.i("StatisticsManager", "click name=$name contentId=$contentId contentType=$contentType platform=$platformName")
        }
    }
}
