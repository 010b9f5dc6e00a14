/*
 * Drives a paged topic detail screen and publishes each loaded page through result. Both loaders
 * need a non-empty subjectId set through setSubjectId first; without it they show the empty state.
 * refresh resets the page to 1 and reloads static data, while loadMore uses static data up to page
 * 5 and the API after that. Each successful emission updates the empty and no-more-data states,
 * advances currentPage and posts the model. getChildData flattens child subjects into one record
 * list with section headers and optional footers.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.SubjectIdModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.utils.combineSubjectContentStatistics
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

/**
 * @description: 专题详情ViewModel
 **/
class TopicViewModel : BaseViewModel() {
    // 当前页码
    private var currentPage = 1

    /**
     * A null or empty value makes both loaders call showEmpty instead of requesting data.
     */
    private var subjectId :String?= null

    private val _liveData: MutableLiveData<TopicPageModel> = MutableLiveData()
    val result: LiveData<TopicPageModel> = _liveData

    fun getSubjectId(): String? = subjectId

    fun setSubjectId(id:String?){
        this.subjectId = id
    }

    override fun refresh() {
        currentPage = 1
        getStaticTopicPageList()
    }

    // 前5页走静态数据，之后走接口分页
    override fun loadMore() {
        // Each successful load has already advanced currentPage, so static data covers pages 1 to
        // 5; once page 5 has loaded, currentPage is 6 and paging switches to the API.
        if(currentPage > 5){
            getTopicPageList()
        }else{
            getStaticTopicPageList()
        }

    }

    /**
     * 页码加一
     */
    fun pageAdd(){
        ++currentPage
    }

    /**
     * 获取专题列表页
     */
    private fun getTopicPageList() {
        viewModelScope.launch {
            if(!subjectId.isNullOrEmpty()) {
                val pagedCreator = PagedCreator<SubjectIdModel>()
                pagedCreator.current(currentPage)
                pagedCreator.model(SubjectIdModel(subjectId!!))
                // The catch step only logs the error and ends the flow, so onCompletion still runs
                // and the refresh indicator is cleared on failure too.
                generateDataFlow(Api.service.getTopicPageList(pagedCreator))
                    .catch {
                        it.printStackTrace()
                    }
                    .onCompletion {
                        showRefreshComplete()
                    }
                    .collectLatest {
                        // A missing page count defaults to 1, so the first page is then treated as
                        // the last.
                        val pages = it.contentPageList?.pages ?: 1
                        showEmpty {
                            currentPage == 1 && it.contentPageList?.records.isNullOrEmpty() && it.childSubjectList.isNullOrEmpty()
                        }
                        showLoadMoreWithNoMoreData {
                            // This is checked before the increment below: with pages = 3 and
                            // currentPage = 3, no more data is shown.
                            currentPage >= pages
                        }
                        // The increment comes after the checks so they see the page just loaded,
                        // and the next loadMore requests the following page.
                        ++currentPage
                        _liveData.value = it
                    }
            }else{
                showEmpty()
            }
        }
    }

    /**
     * 获取静态专题数据
     */
    private fun getStaticTopicPageList() {
        viewModelScope.launch {
            if(!subjectId.isNullOrEmpty()){
                // Here catch applies only to the inner flow, so its errors are logged and
                // swallowed before combineSubjectContentStatistics sees them.
                combineSubjectContentStatistics(
                    generateDataFlow(Api.getDetailSubjectUrl(subjectId!!, currentPage))
                        .catch {
                            it.printStackTrace()
                        }
                )
                    .onCompletion {
                        showRefreshComplete()
                    }
                    .collectLatest{
                        val pages = it.contentPageList?.pages ?: 1
                        showEmpty {
                            currentPage == 1 && it.contentPageList?.records.isNullOrEmpty() && it.childSubjectList.isNullOrEmpty()
                        }
                        showLoadMoreWithNoMoreData {
                            currentPage >= pages
                        }
                        ++currentPage
                        _liveData.value = it
                    }
            }else{
                showEmpty()
            }
        }
    }

    /**
     * 获取子栏目信息
     */
    fun TopicPageModel.getChildData():List<TopicPageModel.Record>{
        val result:MutableList<TopicPageModel.Record> = mutableListOf()
        for(item in childSubjectList.orEmpty()){
            // Type 0 marks a section header that starts each child subject's group.
            val sectionRecord = TopicPageModel.Record(
                title = item.title,
                subjectId = item.subjectId,
                type = 0
            )
            result.add(sectionRecord)
            for(record in item.contentPageList?.records.orEmpty()){
                result.add(record)
            }
            // A missing page count counts as 0, so the type 3 footer is added only when pages is 2
            // or more.
            if(item.contentPageList?.pages?:0 > 1){
                val footRecord = TopicPageModel.Record(
                    title = item.title,
                    subjectId = item.subjectId,
                    type = 3
                )
                result.add(footRecord)
            }
        }
        return result
    }

}
