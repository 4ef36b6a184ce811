/*
 * Implements the domain AuthRepository by passing each call through to AuthService and returning
 * the raw Retrofit Response. HTTP status and error bodies are left for callers to inspect.
 */
package com.brirotec.features.auth.data.repository

import com.brirotec.features.auth.data.remote.services.AuthService
import com.brirotec.features.auth.domain.model.request.LoginBody
import com.brirotec.features.auth.domain.model.request.OtpRequest
import com.brirotec.features.auth.domain.model.request.VerifyCodeBody
import com.brirotec.features.auth.domain.model.response.LoginResponse
import com.brirotec.features.auth.domain.model.response.VerifyCodeResponse
import retrofit2.Response

class AuthRepository(
    private val authService: AuthService
): com.brirotec.features.auth.domain.repository.AuthRepository {

    // The retry flow is sent to the API by its enum constant name.
    override suspend fun getOTP(loginBody: LoginBody, retry: Boolean, retryFlow: OtpRequest): Response<LoginResponse> {
        // Renaming an OtpRequest constant changes the retry_flow value the server receives.
        return authService.getOTP(loginBody, retry, retryFlow.name)
    }

    override suspend fun postOTP(verifyCodeBody: VerifyCodeBody): Response<VerifyCodeResponse> {
        return authService.postOTP(verifyCodeBody)
    }
}
