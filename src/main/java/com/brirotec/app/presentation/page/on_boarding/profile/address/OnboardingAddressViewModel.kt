/*
 * Holds the onboarding address screen's state as LiveData: the agent's saved address, one page of
 * provinces and one page of cities. Each loader sets the inherited loaderState to loading and then
 * launches a coroutine in viewModelScope that calls OnboardingAddressUseCase. The coroutine posts
 * ResultState.Success with the response body, or ResultState.Error with the HTTP code and error
 * body, and then clears loading. A thrown exception becomes ResultState.Error carrying it.
 * viewModelScope runs on the main dispatcher, and the direct loaderState.value assignments inside
 * the coroutine depend on that.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.data.remote.model.ResultState

import kotlinx.coroutines.launch

class OnboardingAddressViewModel(
    private val onboardingAddressUseCase: OnboardingAddressUseCase
) : BaseViewModel() {
    /**
     * Typed as Any?, so observers cast the Success payload to Address themselves.
     */
    private val _address = MutableLiveData<ResultState<Any?>>()
    val address: LiveData<ResultState<Any?>> = _address

    /**
     * Each getProvince call replaces this value, so only the most recently posted page is kept.
     */
    private val _province = MutableLiveData<ResultState<BaseResponseData<Province>?>>()
    val province: LiveData<ResultState<BaseResponseData<Province>?>> = _province

    /**
     * Holds the most recently posted city page, which may belong to a different provinceId than
     * the previous value.
     */
    private val _city = MutableLiveData<ResultState<BaseResponseData<City>?>>()
    val city: LiveData<ResultState<BaseResponseData<City>?>> = _city


    /**
     * A non-2xx reply such as 404 becomes Error with errorCode 404 and the unparsed error body.
     */
    fun loadAddress() {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = onboardingAddressUseCase.getAgentAddress()
                // isSuccessful is true only for status codes 200 through 299.
                if (response.isSuccessful) {
                    _address.postValue(ResultState.Success(response.body()))
                } else {
                    _address.postValue(
                        ResultState.Error(
                            errorCode = response.code(),
                            data = response.errorBody()
                        )
                    )
                }
                // Loading is cleared on both the success and HTTP-error paths, and the catch block
                // clears it when the call throws.
                loaderState.value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                _address.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * The defaults request the first 16 provinces with an empty query, and calling with skip = 16
     * asks for the next 16.
     */
    fun getProvince(
        query: String = "",
        skip: Int = 0,
        limit: Int = 16
    ) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                // The filter is always null and the sort key is always "id".
                val response = onboardingAddressUseCase.getProvinces(query, null, "id", skip, limit)
                if (response.isSuccessful) {
                    _province.postValue(ResultState.Success(response.body()))
                } else {
                    _province.postValue(
                        ResultState.Error(
                            errorCode = response.code(),
                            data = response.errorBody()
                        )
                    )
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                _province.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * query defaults to null here, unlike getProvince's empty string, and no sort key is sent.
     */
    fun getCity(
        provinceId: Int,
        query: String? = null,
        skip: Int = 0,
        limit: Int = 16
    ) {
        // Calls that overlap share the one loaderState, so the first call to finish clears the
        // indicator while the others may still be running.
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = onboardingAddressUseCase.getCities(
                    provinceId,
                    query,
                    null,
                    null,
                    skip,
                    limit
                )
                if (response.isSuccessful) {
                    _city.postValue(ResultState.Success(response.body()))
                } else {
                    _city.postValue(
                        ResultState.Error(
                            errorCode = response.code(),
                            data = response.errorBody()
                        )
                    )
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                // A failure replaces any earlier city page, so observers must handle Error before
                // reading the list again.
                _city.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }
}
