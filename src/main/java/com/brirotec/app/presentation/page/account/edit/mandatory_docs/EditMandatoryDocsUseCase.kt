/*
 * Passes a session id and MandatoryDocsBody straight to AccountRepository.postMandatoryDocs and
 * returns the raw Retrofit Response, so callers must check status and body themselves.
 */
package com.brirotec.app.presentation.page.account.edit.mandatory_docs

import com.brirotec.app.data.remote.model.MandatoryDocs
import com.brirotec.app.data.remote.model.MandatoryDocsBody
import com.brirotec.app.data.repository.AccountRepository

import retrofit2.Response

class EditMandatoryDocsUseCase(
    private val accountRepository: AccountRepository,
) {

    suspend fun postMandatoryDocs(
        sessionId: String,
        body: MandatoryDocsBody
    ): Response<MandatoryDocs> {
        return accountRepository.postMandatoryDocs(sessionId, body)
    }
}
