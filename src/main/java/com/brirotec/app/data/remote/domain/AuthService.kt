/*
 * Declares the token refresh, which posts a RefreshAuth body and parses a VerifyCodeResponse, and
 * a logout POST that sends no body.
 */
package com.brirotec.app.data.remote.domain

import com.brirotec.app.data.remote.model.RefreshAuth
import com.brirotec.app.data.remote.model.VerifyCodeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {
    @POST("v1/refresh")
    suspend fun refreshAuth(@Body refreshAuth : RefreshAuth): Response<VerifyCodeResponse>

    @POST("v1/logout")
    suspend fun logout() : Response<Any>
}
