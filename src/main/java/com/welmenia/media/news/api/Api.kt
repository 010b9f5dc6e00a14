/*
 * Retrofit calls for topics. The page list POSTs paging parameters built by PagedCreator as the
 * JSON body, and the static page call puts the subject id and page number into the URL path. Both
 * return a TopicPageModel inside BaseModel.
 */
package com.welmenia.media.news.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.ApiClient
import com.welmenia.media.news.model.SubjectIdModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.utils.PagedCreator
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

object Api {
    interface Service {
        // 专题分页
        @POST("api/subject/page")
        fun getTopicPageList(@Body body: PagedCreator<SubjectIdModel>): Call<BaseModel<TopicPageModel>>

        // 专题静态页
        @GET("api/subject/{subjectId}/{page}")
        fun getDetailSubjectUrl(
            @Path("subjectId") subjectId: String,
            @Path("page") page: Int
        ): Call<BaseModel<TopicPageModel>>
    }

    // Made on each use, so a changed ApiClient.baseUrl applies.
    val service: Service get() = ApiClient.create(Service::class.java)

    /**
     * Only this call has a shortcut; the page list goes through service.
     */
    fun getDetailSubjectUrl(subjectId: String, page: Int) = service.getDetailSubjectUrl(subjectId, page)
}
