/*
 * Starts the new-phone verification step: verification launches a coroutine in viewModelScope and
 * passes the phone, code and this view model to the delegated verificationRequest, so the request
 * is cancelled when the view model is cleared.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.launch

class ChangePhoneSetNewViewModel : BaseViewModel(), DefaultViewModelInterface by defaultViewModel {
    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData

    fun verification(phone: String, authCode: String) {
        viewModelScope.launch {
            verificationRequest(phone, authCode, this@ChangePhoneSetNewViewModel)
        }
    }
}
