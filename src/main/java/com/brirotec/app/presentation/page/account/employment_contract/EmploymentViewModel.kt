/*
 * Exposes two LiveData streams for the employment-contract screen, one for the registration detail
 * and one for the contract agent list. Each fetch launches in viewModelScope and calls the use
 * case. A successful response (2xx) posts ResultState.Success with its body. Any other response
 * posts ResultState.Error with the status code. A thrown exception posts ResultState.Error
 * carrying that exception. Only the registration fetch switches the inherited loaderState on
 * before the call and off afterwards.
 */
package com.brirotec.app.presentation.page.account.employment_contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.ContractWorker
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.PrivyRegistrationDetail
import com.brirotec.app.data.remote.model.ResultState

import kotlinx.coroutines.launch

class EmploymentViewModel(private val useCase: EmploymentContractUseCase) : BaseViewModel() {

    private val _privyRegistrationDetail = MutableLiveData<ResultState<PrivyRegistrationDetail?>>()

    val privyRegistrationDetail: LiveData<ResultState<PrivyRegistrationDetail?>>
        get() = _privyRegistrationDetail

    fun getPrivyRegistrationDetail() {
        // The matching OnLoading(false) is set on the success path, the error path and the
        // exception path, so the indicator is cleared however the call ends.
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = useCase.getPrivyRegistrationDetail()
                if (response.isSuccessful) {
                    val data = response.body()
                    // postValue hands the result to observers on the main thread. body() may be
                    // null even on success, which is why the payload type is nullable.
                    _privyRegistrationDetail.postValue(
                        ResultState.Success(data)
                    )
                } else {
                    // Example: a 404 response posts Error(errorCode = 404, exception = null).
                    _privyRegistrationDetail.postValue(
                        ResultState.Error(errorCode = response.code(), exception = null)
                    )
                }
                loaderState.value = LoaderState.OnLoading(false)
            }catch (e: Throwable) {
                // Here no status code is available, so only the exception is recorded.
                _privyRegistrationDetail.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    private val _contractAgents = MutableLiveData<ResultState<BaseResponse<ContractWorker>?>>()
    val contractAgents: LiveData<ResultState<BaseResponse<ContractWorker>?>> = _contractAgents

    /**
     * Unlike getPrivyRegistrationDetail, this never touches loaderState, so it drives no loading
     * indicator.
     */
    fun getContractAgent() {
        viewModelScope.launch {
            try {
                val response = useCase.getContractAgentList()
                if (response.isSuccessful) {
                    val data = response.body()
                    _contractAgents.postValue(
                        ResultState.Success(data)
                    )
                } else {
                    _contractAgents.postValue(
                        ResultState.Error(errorCode = response.code(), exception = null)
                    )
                }
            }catch (e: Throwable) {
                _contractAgents.postValue(ResultState.Error(exception = e))
            }
        }
    }

}
