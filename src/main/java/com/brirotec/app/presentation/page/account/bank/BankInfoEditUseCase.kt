/*
 * Wraps the account and general repositories for the bank-info edit flow: creating or updating
 * bank details, looking up bank codes and listing e-wallets.
 */
package com.brirotec.app.presentation.page.account.bank

import com.brirotec.app.data.remote.model.Bank
import com.brirotec.app.data.remote.model.BankCreateBody
import com.brirotec.app.data.remote.model.BankEditBody
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.GeneralRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class BankInfoEditUseCase(
    private val accountRepo: AccountRepository,
    private val generalRepo: GeneralRepository
) {
    /**
     * A null body throws NullPointerException before any request is made.
     */
    suspend fun updateBankInfo(bankEditBody: BankEditBody?): Response<Any> =
        accountRepo.updateBankInfo(bankEditBody!!)

    /**
     * A null session id is sent as an empty string, while a null body throws.
     */
    suspend fun createBankInfo(
        sessionId: String?,
        bankCreateBody: BankCreateBody?,
    ): Response<Any> = accountRepo.createBankInfo(sessionId.orEmpty(), bankCreateBody!!)

    suspend fun getBankCode(query: String? = null): Response<BaseResponseData<Bank>> =
        accountRepo.getBankCode(query)

    /**
     * This is a cold flow: the e-wallet fetch runs only when the flow is collected, and it emits
     * its single result once.
     */
    suspend fun getEWallets(query: String? = null): Flow<BaseResponseData<Bank>> = flow {
        generalRepo.fetchEWallets(query).also {
            emit(it)
        }
    }
}
