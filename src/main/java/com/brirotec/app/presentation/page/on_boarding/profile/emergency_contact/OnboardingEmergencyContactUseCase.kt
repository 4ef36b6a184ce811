/*
 * Passes emergency-contact fetch and post requests straight to AccountRepository as suspend calls.
 * It returns the raw Retrofit Response, so callers must check success and read the body or error
 * themselves.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.emergency_contact

import com.brirotec.app.data.remote.model.EmergencyContact
import com.brirotec.app.data.remote.model.EmergencyContactBody
import com.brirotec.app.data.repository.AccountRepository
import retrofit2.Response

class OnboardingEmergencyContactUseCase(
    private val accountRepository: AccountRepository
) {

    suspend fun getEmergencyContact(): Response<EmergencyContact> {
        return accountRepository.getEmergencyContact()
    }

    suspend fun postEmergencyContact(
        body: EmergencyContactBody
    ): Response<EmergencyContact> {
        return accountRepository.postEmergencyContact(body = body)
    }

}
