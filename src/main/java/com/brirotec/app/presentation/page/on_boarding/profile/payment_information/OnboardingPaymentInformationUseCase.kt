/*
 * Passes a bank-code lookup straight to the account repository without changing the query or the
 * response.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.payment_information

import com.brirotec.app.data.remote.model.Bank
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.repository.AccountRepository
import retrofit2.Response

class OnboardingPaymentInformationUseCase(private val accountRepo: AccountRepository) {

    /**
     * A null query is forwarded as is.
     */
    suspend fun getBankCode(query: String?): Response<BaseResponseData<Bank>> {
        return accountRepo.getBankCode(query)
    }
}
