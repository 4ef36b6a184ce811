/*
 * Fetches the emergency contact on viewModelScope and publishes the outcome through dataAgent as a
 * ResultState. It turns the inherited loaderState on before the request and off after it.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.emergency_contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import kotlinx.coroutines.launch

class OnboardingEmergencyContactViewModel(
    private val useCase: OnboardingEmergencyContactUseCase
) : BaseViewModel() {

    /**
     * Typed Any? so observers must check the data type inside a Success.
     */
    private val _dataAgent: MutableLiveData<ResultState<Any?>> = MutableLiveData()
    val dataAgent: LiveData<ResultState<Any?>> = _dataAgent

    fun getEmergencyContact() {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val result = useCase.getEmergencyContact()
                when {
                    result.isSuccessful -> {
                        // Success can still carry a null body.
                        _dataAgent.postValue(ResultState.Success(result.body()))
                    }
                    else -> {
                        // For a non-2xx reply, the error body and the status code are kept.
                        _dataAgent.postValue(ResultState.Error(data = result.errorBody(), errorCode = result.code()))
                    }
                }
                // postValue is delivered later, so observers can see the loader turn off before
                // the result arrives.
                loaderState.value = LoaderState.OnLoading(false)
            } catch (t: Throwable) {
                _dataAgent.postValue(ResultState.Error(exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

}
