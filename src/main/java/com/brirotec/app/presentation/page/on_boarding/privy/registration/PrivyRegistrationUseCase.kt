/*
 * Passes the registration flow's account requests straight through to AccountRepository, adding no
 * logic of its own.
 */
package com.brirotec.app.presentation.page.on_boarding.privy.registration

import androidx.lifecycle.LiveData

import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.PrivyRegistrationBody
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.repository.AccountRepository

import retrofit2.Response

class PrivyRegistrationUseCase(
    private val accountRepo: AccountRepository
) {

    suspend fun getAccount(): LiveData<Resource<Account>> {
        return accountRepo.getAccount()
    }

    /**
     * Returns the raw Retrofit Response, so callers must check its status and body themselves; the
     * session id is forwarded unchanged.
     */
    suspend fun submitPrivyRegistration(sessionId: String, privyRegistrationBody: PrivyRegistrationBody): Response<Any> {
        return accountRepo.privyRegistration(sessionId, privyRegistrationBody)
    }

}
