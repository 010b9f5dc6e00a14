/*
 * Retrofit calls for the personal center: page configuration, user info and unread message count,
 * each wrapped in BaseModel and returned unexecuted for the caller to run.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.MainConfigModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfoModel
import com.welmenia.media.network.ApiClient
import retrofit2.Call
import retrofit2.http.GET

object Api {
    interface Service {
        // 我的页面配置
        @GET("api/center/minePage")
        fun minePage(): Call<BaseModel<MainConfigModel>>

        // 用户信息
        @GET("api/center/userInfo")
        fun userInfo(): Call<BaseModel<UserInfoModel>>

        // 未读消息数
        @GET("api/center/unreadCount")
        fun unreadCount(): Call<BaseModel<Int>>
    }

    // Made on each use, so a changed ApiClient.baseUrl applies.
    val service: Service get() = ApiClient.create(Service::class.java)
}
