/*
 * Passes the skip/limit page request straight to AccountRepository.payslipList and returns the raw
 * Retrofit response, leaving status and body checks to the caller.
 */
package com.brirotec.app.presentation.page.account.pay_slip

import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.PaySlipModel
import com.brirotec.app.data.repository.AccountRepository
import retrofit2.Response

class PaySlipUseCase(private val repository: AccountRepository) {
    suspend fun getPayslipList(skip: Int, limit: Int): Response<BaseResponse<PaySlipModel>> {
        return repository.payslipList(skip, limit)
    }
}
