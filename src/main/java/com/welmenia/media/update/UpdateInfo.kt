package com.welmenia.media.update

/** What the checker reports: [Url] is the apk, [versionCode] is handed to the verifier. */
data class UpdateInfo(
    val hasUpdate: Boolean,
    val isAutoInstall: Boolean,
    val isIgnorable: Boolean,
    val isBackgroundDownload: Boolean,
    val updateContent: String,
    val Url: String,
    val versionCode: String,
)
