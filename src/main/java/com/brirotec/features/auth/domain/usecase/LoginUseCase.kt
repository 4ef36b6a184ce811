/*
 * Exposes only the OTP request step, forwarding to AuthRepository.getOTP with its default retry
 * values, so each call here is a first, non-retry send.
 */
package com.brirotec.features.auth.domain.usecase

import com.brirotec.features.auth.domain.model.request.LoginBody
import com.brirotec.features.auth.domain.model.response.LoginResponse
import com.brirotec.features.auth.domain.repository.AuthRepository

import retrofit2.Response

class LoginUseCase(
    private val authRepo: AuthRepository
) {
    suspend fun getOTP(loginBody: LoginBody): Response<LoginResponse> {
        return authRepo.getOTP(loginBody)
    }
}
