/*
 * Fetches bank codes through the use case and publishes the outcome as a ResultState, while
 * driving the loader flag inherited from BaseViewModel. getBankCode turns the loader on, runs the
 * request in viewModelScope and reports a success, an HTTP error or a thrown failure, switching
 * the loader off in every case.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.payment_information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.data.remote.model.Bank
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import kotlinx.coroutines.launch

class OnboardingPaymentInformationViewModel(
    private val useCase: OnboardingPaymentInformationUseCase
) : BaseViewModel() {

    /**
     * The payload is nullable because the response body can be null even on success.
     */
    private val _bankCode = MutableLiveData<ResultState<BaseResponseData<Bank>?>>()
    val bankCodeResultState: LiveData<ResultState<BaseResponseData<Bank>?>> = _bankCode

    /**
     * A null filter is passed on unchanged.
     */
    fun getBankCode(filter: String? = null) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = useCase.getBankCode(filter)
                if (response.isSuccessful) {
                    _bankCode.postValue(ResultState.Success(response.body()))
                } else {
                    _bankCode.postValue(
                        ResultState.Error(errorCode = response.code(), data = response.errorBody())
                    )
                }
                // postValue defers delivery to the main thread while this assignment takes effect
                // at once, so observers see the loader switch off before the new result arrives.
                loaderState.value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                // A thrown failure becomes an Error that carries the exception and no code.
                _bankCode.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }
}
