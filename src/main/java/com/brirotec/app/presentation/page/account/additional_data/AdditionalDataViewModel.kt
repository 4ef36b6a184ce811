/*
 * Loads account details through the use case and publishes the outcome as a ResultState in
 * LiveData, switching the inherited loader state on before the request and off after it.
 */
package com.brirotec.app.presentation.page.account.additional_data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.data.remote.model.AccountDetailResponse
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import kotlinx.coroutines.launch

class AdditionalDataViewModel(
    private val useCase: AdditionalDataUseCase,
) : BaseViewModel() {

    private val _account: MutableLiveData<ResultState<AccountDetailResponse?>> = MutableLiveData()
    val account: LiveData<ResultState<AccountDetailResponse?>> = _account

    fun getAccountDetail() {
        // The loader is switched on before the coroutine starts, so observers see it before any
        // result arrives.
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = useCase.getAccountDetail()
                if (response.isSuccessful) {
                    _account.postValue(ResultState.Success(response.body()))
                } else {
                    // A non-2xx response becomes an Error with the HTTP code and the unread error
                    // body, and a successful response can still carry a null body.
                    _account.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (exception: Throwable) {
                // Any thrown failure, such as a network error, becomes an Error that holds the
                // exception.
                _account.postValue(ResultState.Error(exception = exception))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }
}
