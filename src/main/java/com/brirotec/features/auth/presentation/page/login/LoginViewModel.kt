/*
 * Requests an OTP for a phone number and publishes the outcome to the view. login() formats the
 * number, builds the request body, raises the loader flag inherited from LoaderHandlerImpl, then
 * calls the use case in viewModelScope. A successful response posts Success with its body. An
 * unsuccessful one posts Error with the error body and status code, and a thrown exception posts
 * Error with that exception.
 */
package com.brirotec.features.auth.presentation.page.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brirotec.features.auth.domain.model.request.LoginBody
import com.brirotec.features.auth.domain.model.response.LoginResponse
import com.brirotec.features.auth.domain.usecase.LoginUseCase
import com.brirotec.features.auth.presentation.commons.extensions.phoneFormat
import com.brirotec.shared.commons.base.loaderHandrer.LoaderHandler
import com.brirotec.shared.commons.base.loaderHandrer.LoaderHandlerImpl
import com.brirotec.shared.commons.state.LoaderState
import com.brirotec.shared.commons.state.ResultState

import kotlinx.coroutines.launch

class LoginViewModel(
  private val loginUseCase: LoginUseCase
): ViewModel(), LoaderHandler by LoaderHandlerImpl() {

  private val _data = MutableLiveData<ResultState<LoginResponse?>>()
  val loginResultState: LiveData<ResultState<LoginResponse?>> = _data

  private var phoneNumber = ""

  fun login(phone: String) {
    this.phoneNumber = phone.phoneFormat()

    val body = LoginBody(
      country_code = "+62",
      phone_number = phoneNumber
    )

    // The flag is raised before launching, and both the response path and the catch path lower it,
    // so the loader clears whether the call returns or throws.
    loaderState.value = LoaderState.OnLoading(true)
    viewModelScope.launch {
      try {
        val response = loginUseCase.getOTP(body)
        if (response.isSuccessful) _data.postValue(ResultState.Success(response.body()))
        else _data.postValue(ResultState.Error(
          data = response.errorBody(),
          errorCode = response.code()
        ))

        loaderState.value = LoaderState.OnLoading(false)
      } catch (e: Throwable) {

        _data.postValue(
          ResultState.Error(
            exception = e
          )
        )

        loaderState.value = LoaderState.OnLoading(false)
      }
    }
  }

}
