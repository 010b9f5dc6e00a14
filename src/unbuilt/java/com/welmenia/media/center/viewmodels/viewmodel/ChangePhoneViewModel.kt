/*
 * Checks an authorization code against the user's current phone. verification builds a parameter
 * map from the code, a fixed grant type and UserSaved's phone and userId, then signs it with
 * SignHelper. It passes the map and signature to the delegated verificationRequest inside
 * viewModelScope.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.SignHelper
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.launch

class ChangePhoneViewModel : BaseViewModel(), DefaultViewModelInterface by defaultViewModel {
    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData

    fun verification(authCode: String) {
        val map = mapOf(
            "phone" to UserSaved.phone,
            "authCode" to authCode,
            "grantType" to "checkOldPhone",
            "userId" to UserSaved.userId
        )
        // The signature is computed before the coroutine starts, from the same map that is sent,
        // so the map must not change between here and the request.
        val sign = SignHelper.handleParamToSign(map)
        viewModelScope.launch {
            verificationRequest(map, sign, this@ChangePhoneViewModel)
        }
    }
}
