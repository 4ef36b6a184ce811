/*
 * Holds a suspend function whose type matches the action taken by Flow.catch: when the upload flow
 * fails, it marks the proof at index as ContractProofState.Error carrying the thrown exception
 * through viewModel.updateFiles.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

import com.brirotec.app.data.remote.model.FileResponse
import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProof
import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProofState
import kotlinx.coroutines.flow.FlowCollector

internal class EmploymentContractDetailViewModelUploadFileResultClosure1x1(
    private val viewModel: EmploymentContractDetailViewModel,
    private val index: Int,
    private val contractProof: ContractProof
) : suspend (FlowCollector<FileResponse>, Throwable) -> Unit {
    /**
     * The collector is never used, so nothing is emitted downstream after the failure.
     */
    override suspend fun invoke(collector: FlowCollector<FileResponse>, e: Throwable) {
        viewModel.updateFiles(index, contractProof.copy(state = ContractProofState.Error(e)))
    }
}
