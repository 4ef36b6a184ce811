/*
 * Drives verification of the login code. Each network action turns the loader on, calls the use
 * case on viewModelScope, and posts one of three things to a single LiveData: the success body,
 * the HTTP error code with its error body, or the thrown exception. It then turns the loader off.
 * The three calls share that LiveData, so their results arrive in one stream. The other methods
 * pass tokens, session expiry, the account and a session flag straight to the use case.
 */
package com.brirotec.features.auth.presentation.page.verify_code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brirotec.features.auth.domain.model.request.LoginBody
import com.brirotec.features.auth.domain.model.request.TermsConditions
import com.brirotec.features.auth.domain.model.request.VerifyCodeBody
import com.brirotec.features.auth.domain.model.response.VerifyCodeResponse
import com.brirotec.features.auth.domain.usecase.VerifyCodeLoginUseCase
import com.brirotec.shared.commons.base.loaderHandrer.LoaderHandler
import com.brirotec.shared.commons.base.loaderHandrer.LoaderHandlerImpl
import com.brirotec.shared.commons.helper.DateHelper
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.shared.commons.state.LoaderState
import com.brirotec.shared.commons.state.ResultState
import com.brirotec.shared.drivers.model.Account

import kotlinx.coroutines.launch

class VerifyCodeLoginViewModel(
   private val verifyCodeUseCase: VerifyCodeLoginUseCase,
) : ViewModel(), LoaderHandler by LoaderHandlerImpl() {

   /**
    * postValue hands the result over on a later main-thread pass. It can therefore reach observers
    * after the loader state that is set directly below.
    */
   private val _data: MutableLiveData<ResultState<Any?>> = MutableLiveData()
   val verifyResultState: LiveData<ResultState<Any?>> = _data
   /**
    * This stays empty until the callback in getTncVersion fills it.
    */
   private var tncVersion = ""

   fun postOTP(phone: String, code: String) {
      // The body always carries the fixed country code "+62" beside the phone and code as given.
      val postBody = VerifyCodeBody("+62", phone, code)

      loaderState.value = LoaderState.OnLoading(true)
      viewModelScope.launch {
         try {
            val response = verifyCodeUseCase.postOTP(postBody)

            if (response.isSuccessful) {
               _data.postValue(ResultState.Success(response.body()))
            } else {
               _data.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
            }

            // The loader is switched off here and again in the catch, so a thrown error hides it
            // too.
            loaderState.value = LoaderState.OnLoading(false)
         } catch (ex: Throwable) {
            // Any Throwable, not just a network failure, becomes an Error that carries the
            // exception.
            _data.postValue(ResultState.Error(exception = ex))
            loaderState.value = LoaderState.OnLoading(false)
         }
      }
   }

   fun resendOTP(phone: String) {
      val postBody = LoginBody("+62", phone)

      loaderState.value = LoaderState.OnLoading(true)
      viewModelScope.launch {
         try {
            // This uses the same body type as the first login request, sent through getOTP with
            // its flag set to true.
            val response = verifyCodeUseCase.getOTP(postBody, true)

            if (response.isSuccessful) {
               _data.postValue(ResultState.Success(response.body()))
            } else {
               _data.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
            }

            loaderState.value = LoaderState.OnLoading(false)
         } catch (ex: Throwable) {
            _data.postValue(ResultState.Error(exception = ex))
            loaderState.value = LoaderState.OnLoading(false)
         }
      }
   }

   fun updateTermsAndConditions() {
      // The version is read before launching, so the request sends whatever tncVersion holds at
      // call time.
      val postBody = TermsConditions(tncVersion)

      loaderState.value = LoaderState.OnLoading(true)
      viewModelScope.launch {
         try {
            val response = verifyCodeUseCase.updateAccount(postBody)

            if (response.isSuccessful) {
               _data.postValue(ResultState.Success(response.body()))
            } else {
               _data.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
            }

            loaderState.value = LoaderState.OnLoading(false)
         } catch (ex: Throwable) {
            _data.postValue(ResultState.Error(exception = ex))
            loaderState.value = LoaderState.OnLoading(false)
         }
      }
   }

   fun saveAgentPreferences(response: VerifyCodeResponse) {
      // Both tokens are stored before the expiry is parsed. If the parse throws, they stay saved
      // with no expiry.
      verifyCodeUseCase.saveAuthToken(response.token)
      verifyCodeUseCase.saveRefreshToken(response.refresh_token)

      // expired_at is parsed with the pattern that has no time zone, and its time value is then
      // stored as the session expiry.
      val date = DateHelper.convertResponseTimeToDate(
         response.expired_at, ResponsePattern.WITHOUT_TIME_ZONE
      )

      verifyCodeUseCase.saveSessionExpired(date.time)
   }

   fun getTncVersion() {
      verifyCodeUseCase.getTncVersion {
         // A null version is stored as "0".
         tncVersion = it ?: "0"
      }
   }

   fun saveAccount(account: Account) {
      // This runs on viewModelScope, so clearing the ViewModel first cancels it. It reports no
      // result and no loader state.
      viewModelScope.launch {
         verifyCodeUseCase.saveAccount(account)
      }
   }

   /**
    * The flag is passed straight through, and the use case's result is returned.
    */
   fun setSession(isSession: Boolean) = verifyCodeUseCase.setSession(isSession)
}
