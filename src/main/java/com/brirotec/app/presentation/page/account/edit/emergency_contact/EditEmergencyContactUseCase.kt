/*
 * Passes the emergency-contact body straight to AccountRepository and returns the raw Retrofit
 * Response, leaving success checks and error mapping to the caller.
 */
package com.brirotec.app.presentation.page.account.edit.emergency_contact

import com.brirotec.app.data.remote.model.EmergencyContact
import com.brirotec.app.data.remote.model.EmergencyContactBody
import com.brirotec.app.data.repository.AccountRepository
import retrofit2.Response

class EditEmergencyContactUseCase(private val accountRepository: AccountRepository) {
   suspend fun postEmergencyContact(body: EmergencyContactBody): Response<EmergencyContact> {
      return accountRepository.postEmergencyContact(body)
   }
}
