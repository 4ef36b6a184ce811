/*
 * Sends supporting-document data for the account to the repository and returns the raw Retrofit
 * response. Success checks are left to the caller.
 */
package com.brirotec.app.presentation.page.account.edit.supporting_data

import com.brirotec.app.data.remote.model.SupportingDoc
import com.brirotec.app.data.remote.model.SupportingDocBody
import com.brirotec.app.data.repository.AccountRepository
import retrofit2.Response

class EditSupportingDataUseCase(
    private val accountRepository: AccountRepository
) {

    suspend fun postSupportingDocs(sessionId : String?, body: SupportingDocBody): Response<SupportingDoc> {
        // A null session id is sent as an empty string, so the repository never receives null.
        return accountRepository.postSupportingDocs(sessionId.orEmpty(), body)
    }
}
