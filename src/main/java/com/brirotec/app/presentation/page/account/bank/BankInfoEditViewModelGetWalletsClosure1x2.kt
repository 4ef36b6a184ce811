/*
 * Forwards each bank response from the flow into the view model's e-wallet live data, wrapped as a
 * success state.
 */
package com.brirotec.app.presentation.page.account.bank

import com.brirotec.app.data.remote.model.Bank
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.ResultState
import kotlinx.coroutines.flow.FlowCollector

internal class BankInfoEditViewModelGetWalletsClosure1x2(private val viewModel: BankInfoEditViewModel) : FlowCollector<BaseResponseData<Bank>> {

    override suspend fun emit(value: BaseResponseData<Bank>) {
        // postValue lets this run off the main thread; if several values are posted before
        // delivery, observers get only the latest.
        viewModel._eWallets.postValue(ResultState.Success(value))
    }
}
