/*
 * Backs the feedback screen: addUserFeedback submits text through addUserFeedbackRequest, and
 * getReportConfiguration loads the report categories. The configuration request goes through
 * rxCache under a per-tenant key with CACHE_AND_REMOTE, so the collector can see a cached result
 * followed by the remote one. A failure calls showError, a list that is present but empty calls
 * showEmpty, and anything else is published on reportConfigurationLiveData.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MainConfigModel
import com.welmenia.media.center.model.ReportConfigModel
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jaaksi.rxcache.CacheType
import org.jaaksi.rxcache.rxCache
import org.jaaksi.rxcache.stategy.CacheStrategy

class FeedbackViewModel : BaseViewModel() {
    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData

    private val _reportConfigurationLiveData = MutableLiveData<List<ReportConfigModel>>()
    val reportConfigurationLiveData: LiveData<List<ReportConfigModel>> =
        _reportConfigurationLiveData

    fun addUserFeedback(content: String) {
        viewModelScope.launch {
            addUserFeedbackRequest(content, this@FeedbackViewModel)
        }
    }

    /**
     * 页面配置
     */
    fun getReportConfiguration() {
        viewModelScope.launch {
            Api.minePage
                .generateBaseDataFlow()
                .rxCache("reportConfiguration_${GlobalConfig.curTenant}",
                    object : CacheType<BaseModel<MainConfigModel>>() {},
                    validator = {
                        // A present but empty list is not cached; a missing list is
                        it.isSuccess() && !(it.data?.reportConfigurationList != null && it.data?.reportConfigurationList!!.isEmpty())
                    },
                    cacheStrategy = CacheStrategy.CACHE_AND_REMOTE
                )
                .catch {
                    // Any exception from the request or the cache ends the flow here, so no list
                    // is published after an error.
                    showError()
                }
                .collectLatest {
                    val configurationList = it.data?.data?.reportConfigurationList
                    // An empty list switches the screen to the empty state, while a missing list
                    // (null) is published as an empty list instead: [] leads to showEmpty, and
                    // null leads to emptyList().
                    if (configurationList != null && configurationList.isEmpty()) {
                        showEmpty()
                    } else {
                        // setValue is allowed here because viewModelScope runs on the main
                        // dispatcher.
                        _reportConfigurationLiveData.setValue(configurationList ?: emptyList())
                    }
                }
        }
    }
}
