/*
 * Implements the domain AccountRepository by forwarding updateAccount straight to the Retrofit
 * service and returning its raw Response unchanged.
 */
package com.brirotec.features.auth.data.repository

import com.brirotec.features.auth.data.remote.services.AccountServices
import com.brirotec.features.auth.domain.model.request.TermsConditions
import retrofit2.Response

class AccountRepository(
    private val accountAPI: AccountServices
) : com.brirotec.features.auth.domain.repository.AccountRepository {

    override suspend fun updateAccount(tncVersion: TermsConditions): Response<Any> {
        return accountAPI.updateAccount(tncVersion)
    }
}
