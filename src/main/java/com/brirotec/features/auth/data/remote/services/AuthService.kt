/*
 * Declares the Retrofit calls for phone login: one POST to v1/otp requests a one-time code, and
 * one POST to v1/login submits it, reusing the same phone fields plus the code.
 */
package com.brirotec.features.auth.data.remote.services

import com.brirotec.features.auth.domain.model.request.LoginBody
import com.brirotec.features.auth.domain.model.request.VerifyCodeBody
import com.brirotec.features.auth.domain.model.response.LoginResponse
import com.brirotec.features.auth.domain.model.response.VerifyCodeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthService {
    /**
     * The retry and retry_flow values travel as query parameters, not in the JSON body.
     */
    @POST("v1/otp")
    suspend fun getOTP(
        @Body loginBody: LoginBody,
        @Query("retry") retry: Boolean,
        @Query("retry_flow") retryFlow: String
    ): Response<LoginResponse>

    @POST("v1/login")
    suspend fun postOTP(
        @Body verifyCodeBody: VerifyCodeBody
    ): Response<VerifyCodeResponse>
}
