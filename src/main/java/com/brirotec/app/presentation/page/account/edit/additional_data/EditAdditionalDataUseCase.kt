/*
 * Gives the edit-additional-data page two suspend calls that go straight to AccountRepository:
 * fetching the agent account and sending additional data.
 */
package com.brirotec.app.presentation.page.account.edit.additional_data

import com.brirotec.app.data.remote.model.AccountDetailResponse
import com.brirotec.app.data.remote.model.AdditionalDataBody
import com.brirotec.app.data.repository.AccountRepository

import retrofit2.Response

class EditAdditionalDataUseCase(
    private val accountRepository: AccountRepository
) {
    suspend fun getAgentAccount(): Response<AccountDetailResponse> = accountRepository.getAgentAccount()
    /**
     * Returns the raw Retrofit Response, leaving status and body for the caller to inspect.
     */
    suspend fun putAdditionalData(
        sessionId: String,
        body: AdditionalDataBody
    ): Response<Any> = accountRepository.putAdditionalData(sessionId, body)
}
