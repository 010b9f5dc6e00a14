/*
 * Retrofit calls for startup data: the logo, the server configuration, the template list, and a
 * template's skin and bottom tabs. Callers use the object's functions, which wrap the private
 * Service and return unexecuted Calls.
 */
package com.welmenia.media.main.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.model.BottomModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.network.ApiClient
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

object Api {
    interface Service {
        @GET("api/logo")
        fun getLogoByTenant(@Query("tenant") tenant: String): Call<BaseModel<LogoModel>>

        @GET("api/configuration")
        fun getConfiguration(): Call<BaseModel<Configs>>

        @GET("api/templates")
        fun getTemplateList(): Call<BaseModel<List<TemplateModel>>>

        /**
         * templateId is non-null here, so the skin query always includes it, unlike the bottom tab
         * call.
         */
        @GET("api/skin")
        fun getSkinInfoByTemplateId(@Query("templateId") templateId: String): Call<BaseModel<SkinModel>>

        // A null templateId is left out of the query.
        @GET("api/bottomTab")
        fun getBottomTabByTemplateId(@Query("templateId") templateId: String?): Call<BaseModel<List<BottomModel>>>
    }

    // Made on each use, so a changed ApiClient.baseUrl applies.
    private val service get() = ApiClient.create(Service::class.java)

    /**
     * The tenant is read from GlobalConfig at each call, so it follows whatever params
     * BaseApplication installed.
     */
    fun getLogoByTenant() = service.getLogoByTenant(GlobalConfig.curTenant)

    fun getConfiguration() = service.getConfiguration()

    fun getTemplateList() = service.getTemplateList()

    fun getSkinInfoByTemplateId(templateId: String) = service.getSkinInfoByTemplateId(templateId)

    fun getBottomTabByTemplateId(templateId: String?) = service.getBottomTabByTemplateId(templateId)
}
