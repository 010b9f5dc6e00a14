/*
 * Loads personal center data: each method launches in viewModelScope, turns one request into a
 * flow with generateDataFlow, and posts what it emits to its own LiveData. Only the page
 * configuration changes the page state; failures of the other calls are just logged, and their
 * LiveData stay as they were.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MainConfigModel
import com.welmenia.media.extensions.logE
import com.welmenia.media.model.UserInfoModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 个人中心ViewModel
 */
class CenterViewModel : BaseViewModel() {
    val introLiveData = MutableLiveData<MainConfigModel>()
    val userInfoLiveData = MutableLiveData<UserInfoModel>()
    val myIntegralLiveData = MutableLiveData<Int>()
    val messageCountLiveData = MutableLiveData<Int>()

    // 功能配置：空列表显示空页，失败显示错误页
    fun getMinePage() {
        viewModelScope.launch {
            generateDataFlow(Api.service.minePage())
                .catch { showError() }
                .collect {
                    // An empty list shows the empty page without updating introLiveData, so
                    // observers keep the last configuration.
                    if (it.personalFunctionList.isNullOrEmpty()) showEmpty() else introLiveData.value = it
                }
        }
    }

    // 刷新用户信息并保存
    fun getUserInfo() {
        viewModelScope.launch {
            generateDataFlow(Api.service.userInfo())
                .catch { logE(it.toString()) }
                .collect {
                    // Saved before posting, so observers that read UserSaved see the new info.
                    UserSaved.saveUserInfo(it)
                    userInfoLiveData.value = it
                }
        }
    }

    fun getMessageUnreadCount() {
        viewModelScope.launch {
            generateDataFlow(Api.service.unreadCount())
                .catch { logE(it.toString()) }
                .collect { messageCountLiveData.value = it }
        }
    }

    fun updateMyIntegral() {
        viewModelScope.launch {
            // Collects DefaultApi's integral flow; each emitted value replaces the last one.
            DefaultApi.myIntegral
                .catch { logE(it.toString()) }
                .collect { myIntegralLiveData.value = it }
        }
    }
}
