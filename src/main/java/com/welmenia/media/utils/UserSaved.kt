/*
 * Keeps the signed-in user as one JSON string in a preference file. Each getter parses it again,
 * so a saved change shows at once.
 */
package com.welmenia.media.utils

import com.google.gson.Gson
import com.welmenia.media.model.UserInfoModel
import com.welmenia.media.persistence.prefs

// The signed-in user, stored as JSON; none stored means signed out.
object UserSaved {
    private val sp get() = prefs("user_saved")

    private val user: UserInfoModel?
        get() = sp.getString("user", null)?.let { Gson().fromJson(it, UserInfoModel::class.java) }

    fun isLogin() = user != null

    fun getUserId() = user?.id

    fun getNickName() = user?.nickName

    /**
     * A relative avatar path is joined to the server base URL; with no user this gives an empty
     * string.
     */
    fun getAvatar(): String = PathUtils.absolutePath(user?.avatar)

    fun getAvatarOrNull() = user?.avatar

    fun getAttribution() = user?.attribution.orEmpty()

    // null signs out.
    fun saveUserInfo(user: UserInfoModel?) {
        sp.edit().putString("user", user?.let { Gson().toJson(it) }).apply()
    }
}
