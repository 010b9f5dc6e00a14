/*
 * Stores per-tenant settings in the tenant_owner preferences file, prefixing each key with the
 * current tenant. Object settings are kept as Gson JSON strings; plain strings and the play type
 * are stored as they are. Every setter writes asynchronously through apply. Changing
 * GlobalConfig.curTenant switches which stored values the getters read.
 */
package com.welmenia.media.persistence

import com.google.gson.Gson
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.ShareConfig
import com.welmenia.media.model.SkinModel

// What belongs to the current tenant: every key starts with GlobalConfig.curTenant.
object MMKVTenantOwner {
    /**
     * One Gson instance serves every object property.
     */
    private val gson = Gson()
    /**
     * Looked up on each access rather than cached.
     */
    private val sp get() = prefs("tenant_owner")

    /**
     * For example, tenant t1 and name logo give the key t1_logo.
     */
    private fun key(name: String) = "${GlobalConfig.curTenant}_$name"
    private fun get(name: String): String? = sp.getString(key(name), null)
    /**
     * Storing null works like removing the key in SharedPreferences, so the getter then returns
     * null.
     */
    private fun put(name: String, value: String?) = sp.edit().putString(key(name), value).apply()

    /**
     * Null when nothing is stored for the current tenant.
     */
    var logo: LogoModel?
        get() = get("logo")?.let { gson.fromJson(it, LogoModel::class.java) }
        set(value) = put("logo", value?.let { gson.toJson(it) })

    var skin: SkinModel?
        get() = get("skin")?.let { gson.fromJson(it, SkinModel::class.java) }
        set(value) = put("skin", value?.let { gson.toJson(it) })

    // The template list as JSON.
    var templateModel: String?
        get() = get("templateModel")
        set(value) = put("templateModel", value)

    // The bottom tab columns as JSON.
    var preferences_bottom: String?
        get() = get("preferences_bottom")
        set(value) = put("preferences_bottom", value)

    // The chosen template's id.
    var bottom_navigate_id: String?
        get() = get("bottom_navigate_id")
        set(value) = put("bottom_navigate_id", value)

    var uiStyle: String?
        get() = get("uiStyle")
        set(value) = put("uiStyle", value)

    /**
     * 0 when the tenant has no stored value.
     */
    var playType: Int
        get() = sp.getInt(key("playType"), 0)
        set(value) = sp.edit().putInt(key("playType"), value).apply()

    // Both read the configuration the preload stored for this run.
    fun isIntegralMall(): Boolean = Configuration.instance.mConfigs?.isIntegralMall == true

    /**
     * Null when the configuration is not loaded or carries no share config.
     */
    fun getShareConfig(): ShareConfig? = Configuration.instance.mConfigs?.shareConfig
}
