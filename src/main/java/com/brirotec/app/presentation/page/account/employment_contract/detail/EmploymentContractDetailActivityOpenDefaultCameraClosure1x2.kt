/*
 * Turns a captured photo and its thumbnail into a proof in the Success state, shows flipper child
 * 1, appends the proof to the adapter, then asks the view model to upload it.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProof
import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProofState
import java.io.File

internal class EmploymentContractDetailActivityOpenDefaultCameraClosure1x2(
    private val activity: EmploymentContractDetailActivity
) : ((File, File) -> Unit) {

    override fun invoke(file: File, thumbFile: File) {
        val proof = ContractProof(
            thumbnail = thumbFile.path,
            fileName = file.name,
            state = ContractProofState.Success(true),
            fileUrl = file.path,
        )
        activity.viewBinding.flipperContractProof.displayedChild = 1
        activity.contractProofAdapter.addItem(proof)
        // The index is read after addItem, so with two rows already present, itemCount 3 gives
        // index 2.
        activity.viewModel.uploadFile(
            index = activity.contractProofAdapter.itemCount.minus(1),
            contractProof = proof
        )
    }
}
