package com.welmenia.media.update

/** Download events; called on the download thread. */
interface DownloadListener {
    fun onStart()

    /**
     * Progress is a percent from 0 to 100. It is not sent when the size is unknown.
     */
    fun onProgress(progress: Float)

    fun onFinish()
}
