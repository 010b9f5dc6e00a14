package com.welmenia.media.style.utils.sobey

import android.util.Log
import com.welmenia.media.global.GlobalConfig

/**
 * Stand-in for the Sobey analytics SDK, which is not rebuilt: when GlobalConfig.sobeyTrackEnable
 * is on, each event is only written to the log.
 */
object TrackerManager {
    /**
     * Returns the object itself, so every caller shares one tracker.
     */
    fun getInstance() = this

    private fun track(event: String) {
        // The flag is read on each event, so changing it at run time takes effect at once. Null
        // arguments print as "null".
        if (GlobalConfig.sobeyTrackEnable) Log.i("TrackerManager", event)
    }

    // 页面访问
    fun trackerStartPageVisitEvent(id: String?, name: String?) = track("pageVisit id=$id name=$name")

    // 分享
    fun trackerShare(contentId: String?, title: String?, platform: String?, contentType: Int) =
        track("share contentId=$contentId title=$title platform=$platform contentType=$contentType")
}
