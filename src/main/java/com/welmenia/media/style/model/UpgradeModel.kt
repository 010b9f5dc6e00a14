/*
 * The result of an upgrade check: whether an update exists, whether it is forced, and the apk URL.
 */
package com.welmenia.media.style.model

data class UpgradeModel(
    val isHasUpdate: Boolean = false,
    val version: String? = null,
    val content: String? = null,
    val isForcedUpgrade: Boolean = false,
    val apkUrl: String? = null
)
