/*
 * Exposes the repository's account-detail request as a suspend call, returning the raw Retrofit
 * response without checking its status or body.
 */
package com.brirotec.app.presentation.page.account.additional_data

import com.brirotec.app.data.remote.model.AccountDetailResponse
import com.brirotec.app.data.repository.AccountRepository
import retrofit2.Response

class AdditionalDataUseCase(
    private val accountRepository: AccountRepository
) {
    suspend fun getAccountDetail(): Response<AccountDetailResponse> =
        accountRepository.getAccountDetail()
}
