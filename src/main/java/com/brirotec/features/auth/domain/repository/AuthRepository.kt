/*
 * Declares the two OTP network steps, requesting a code with a LoginBody and verifying it with a
 * VerifyCodeBody, each returning the raw Retrofit Response so callers check success and read the
 * body.
 */
package com.brirotec.features.auth.domain.repository

import com.brirotec.features.auth.domain.model.request.LoginBody
import com.brirotec.features.auth.domain.model.request.OtpRequest
import com.brirotec.features.auth.domain.model.request.VerifyCodeBody
import com.brirotec.features.auth.domain.model.response.LoginResponse
import com.brirotec.features.auth.domain.model.response.VerifyCodeResponse

import retrofit2.Response

interface AuthRepository {
    /**
     * Defaults live on the interface, so a plain call sends retry false and OtpRequest.KATA_ADA.
     */
    suspend fun getOTP(
        loginBody: LoginBody,
        retry: Boolean = false,
        retryFlow: OtpRequest = OtpRequest.KATA_ADA,
    ): Response<LoginResponse>

    suspend fun postOTP(verifyCodeBody: VerifyCodeBody): Response<VerifyCodeResponse>
}
