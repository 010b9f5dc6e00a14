/*
 * Declares the Retrofit endpoints for the app upgrade, integral and content counts, and wraps each
 * call in a Flow built by the shared data-flow helpers. Queries return flows that emit the
 * response data when collected. The three reporting calls are suspend functions that run their
 * request at once and return when it finishes.
 */
package com.welmenia.media.style.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.ApiClient
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.UpgradeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object DefaultApi {
    // No wildcards in the Java signatures of the bodies, as Retrofit requires.
    @JvmSuppressWildcards
    interface Service {
        /**
         * versionCode travels as a query parameter, for example api/upgrade?versionCode=120.
         */
        @GET("api/upgrade")
        fun getAppUpgrade(@Query("versionCode") versionCode: Int): Call<BaseModel<UpgradeModel>>

        @GET("api/integral/my")
        fun myIntegral(): Call<BaseModel<Int>>

        @POST("api/integral/share")
        fun addIntegralShare(@Body body: Map<String, String?>): Call<BaseModel<Any>>

        @POST("api/content/shareCount")
        fun addShareCount(@Body body: Map<String, String?>): Call<BaseModel<Any>>

        @POST("api/content/read")
        fun addReadCount(@Body body: Map<String, Any?>): Call<BaseModel<Any>>

        @POST("api/content/statistics")
        fun getContentStatistics(@Body body: Map<String, List<String>>): Call<BaseModel<List<ContentStatistics>>>
    }

    /**
     * A getter, so ApiClient.create is invoked on every access rather than once.
     */
    private val service get() = ApiClient.create(Service::class.java)

    /**
     * Emits the upgrade data once, or throws when the request fails or the data is null.
     */
    fun getAppUpgrade(versionCode: Int): Flow<UpgradeModel> = generateDataFlow(service.getAppUpgrade(versionCode))

    // The signed-in user's integral.
    val myIntegral: Flow<Int> get() = generateDataFlow(service.myIntegral())

    // These three throw when the server refuses.
    suspend fun addShareCount(contentId: String?) =
        generateDataOrNullFlow(service.addShareCount(mapOf("contentId" to contentId)), false).collect()

    /**
     * isNullOnFailure false makes a refused response throw to the caller; collect only runs the
     * request and drops the data.
     */
    suspend fun addIntegralShare(contentId: String?) =
        generateDataOrNullFlow(service.addIntegralShare(mapOf("contentId" to contentId)), false).collect()

    /**
     * contentType is sent as a number, so this body map holds Any values.
     */
    suspend fun addReadCount(contentId: String?, contentType: Int) =
        generateDataOrNullFlow(service.addReadCount(mapOf("contentId" to contentId, "contentType" to contentType)), false).collect()

    /**
     * All ids go in one request; the flow throws when the request fails or the list data is null.
     */
    fun getContentStatistics(contentIds: List<String>): Flow<List<ContentStatistics>> =
        generateDataFlow(service.getContentStatistics(mapOf("contentIds" to contentIds)))
}
