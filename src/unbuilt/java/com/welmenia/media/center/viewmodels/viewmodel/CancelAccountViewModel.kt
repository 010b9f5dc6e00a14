/*
 * Starts an account cancellation request as a coroutine tied to the view model's lifetime and
 * holds a Boolean LiveData for observers.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.launch

class CancelAccountViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {

    /**
     * Writable from within the module; outside observers get the read-only resultLiveData.
     */
    internal val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData

    /**
     * 注销账号
     * @param authCode 注销验证码
     */
    fun cancelAccount(authCode: String) {
        // viewModelScope cancels the launched CancelAccountAction when the view model is cleared.
        viewModelScope.launch(
            block = CancelAccountAction(authCode, this@CancelAccountViewModel)
        )
    }
}
