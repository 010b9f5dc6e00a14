/*
 * Declares the content and user operations a view model relies on: likes, collections, read
 * counts, verification codes, share config, interaction status, statistics, user info and points.
 * Results arrive in three styles (callbacks on suspend functions, Flows, and one Deferred), so
 * each caller must consume them accordingly.
 */
package com.welmenia.media.style.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

interface DefaultViewModelInterface {
    /**
     * The outcome is reported through action, not a return value. isRepeat defaults to false and
     * virtualLike to null.
     */
    suspend fun updateLike(
        contentId: String,
        sourceName: String?,
        contentType: Int,
        isLike: Boolean,
        isRepeat: Boolean? = false,
        virtualLike: Int? = null,
        action: (status: Boolean, data: LikeStatusModel?) -> Unit
    )
    suspend fun updateCollectStatus(
        contentId: String,
        contentType: Int,
        sourceName: String?,
        isCollect: Boolean,
        action: (status: Boolean) -> Unit
    )

    suspend fun addReadCount(
        contentId: String,
        contentType: Int
    )

    fun sendCode(
        phone: String,
        codeType: String?
    ): Flow<AuthCodeModel>


    suspend fun getShareConfig()


    /**
     * 获取内容的交互状态
     */
    fun getInteractionStatus(contentId: String): Flow<InteractiveModel>

    /**
     * 批量获取内容的统计数据
     */
    fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>>


    /**
     * Unlike getInteractionStatus, this returns a Deferred wrapping BaseModel, which the caller
     * must await and unwrap.
     */
    fun getInteractionStatusAsync(contentId: String):Deferred<BaseModel<InteractiveModel>>

    /**
     * 获取最新的用户信息
     */
    fun updateUserInfo():Flow<Boolean>


    /**
     * The Flow itself is nullable, so callers must check for null before collecting.
     */
    fun getMyIntegral():Flow<Int>?
}
