/*
 * Gives list view models LiveData signals for the error, empty, refresh-done and no-more-data
 * states; refresh and loadMore do nothing unless a subclass overrides them.
 */
package com.welmenia.media.style.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// The states a list screen shows; set on the main thread.
open class BaseViewModel : ViewModel() {
    val errorLiveData = MutableLiveData<Unit>()
    val emptyLiveData = MutableLiveData<Unit>()
    val refreshCompleteLiveData = MutableLiveData<Unit>()
    val noMoreDataLiveData = MutableLiveData<Boolean>()

    open fun refresh() {}

    open fun loadMore() {}

    fun showError() {
        errorLiveData.value = Unit
    }

    /**
     * The default condition always fires; a false condition leaves emptyLiveData untouched.
     */
    fun showEmpty(condition: () -> Boolean = { true }) {
        if (condition()) emptyLiveData.value = Unit
    }

    fun showRefreshComplete() {
        refreshCompleteLiveData.value = Unit
    }

    /**
     * Posts the condition's result, so false is delivered too.
     */
    fun showLoadMoreWithNoMoreData(condition: () -> Boolean) {
        noMoreDataLiveData.value = condition()
    }
}
