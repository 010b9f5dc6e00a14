/*
 * User info from the center endpoint; CenterViewModel saves it and posts it to the UI.
 */
package com.welmenia.media.model

data class UserInfoModel(
    val id: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val attribution: String? = null
)
