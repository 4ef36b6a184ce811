/*
 * Puts every step of the code verification flow behind one object: requesting or re-requesting an
 * OTP, verifying it, sending the accepted terms version and saving the session locally. Each
 * method forwards straight to one of four repositories with no logic of its own, so any ordering,
 * such as saving tokens only after postOTP succeeds, is up to the caller. Network calls are
 * suspend functions that return raw Retrofit responses, while the terms version arrives through a
 * callback.
 */
package com.brirotec.features.auth.domain.usecase

import com.brirotec.features.auth.domain.model.request.LoginBody
import com.brirotec.features.auth.domain.model.request.TermsConditions
import com.brirotec.features.auth.domain.model.request.VerifyCodeBody
import com.brirotec.features.auth.domain.model.response.LoginResponse
import com.brirotec.features.auth.domain.model.response.VerifyCodeResponse
import com.brirotec.features.auth.domain.repository.AccountRepository
import com.brirotec.features.auth.domain.repository.AuthRepository
import com.brirotec.features.auth.domain.repository.ConfigurationRepository
import com.brirotec.features.auth.domain.repository.SharedPreferencesRepository
import com.brirotec.shared.drivers.model.Account

import retrofit2.Response

class VerifyCodeLoginUseCase(
    private val repository: AuthRepository,
    private val accountRepo: AccountRepository,
    private val configRepo: ConfigurationRepository,
    private val sharedPreferences: SharedPreferencesRepository
) {

    suspend fun postOTP(body: VerifyCodeBody): Response<VerifyCodeResponse> {
        return repository.postOTP(body)
    }

    /**
     * isRetry is passed positionally as retry, while retryFlow keeps its default
     * OtpRequest.KATA_ADA.
     */
    suspend fun getOTP(loginBody: LoginBody, isRetry: Boolean): Response<LoginResponse> {
        return repository.getOTP(
            loginBody, isRetry
        )
    }

    suspend fun updateAccount(tncBody: TermsConditions): Response<Any> {
        return accountRepo.updateAccount(tncBody)
    }

    fun saveAccount(account: Account) {
        sharedPreferences.saveAccount(account)
    }

    fun getTncVersion(callback: (String?) -> Unit) {
        configRepo.getTncVersion(callback)
    }

    fun saveAuthToken(token: String) {
        sharedPreferences.saveAuthToken(token)
    }

    fun saveRefreshToken(token: String) {
        sharedPreferences.saveRefreshToken(token)
    }

    /**
     * Takes a Long, while VerifyCodeResponse carries expired_at as a String, so the caller must
     * convert it.
     */
    fun saveSessionExpired(time: Long) {
        sharedPreferences.saveSessionExpired(time)
    }

    fun setSession(isSession: Boolean) {
        sharedPreferences.setSession(isSession)
    }
}
