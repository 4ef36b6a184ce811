/*
 * Acts as a coroutine exception handler that turns any exception reaching it into an error state
 * for one contract proof, by copying the given proof with ContractProofState.Error holding that
 * exception and passing it to viewModel.updateFiles at the stored index.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProof
import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProofState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class EmploymentContractDetailViewModelUploadFileInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: EmploymentContractDetailViewModel,
    private val index: Int,
    private val contractProof: ContractProof
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The context argument is ignored, and nothing is rethrown or logged here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.updateFiles(index, contractProof.copy(state = ContractProofState.Error(exception)))
    }

}
