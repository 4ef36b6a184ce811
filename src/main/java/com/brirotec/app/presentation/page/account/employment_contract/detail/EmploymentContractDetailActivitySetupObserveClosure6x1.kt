/*
 * Flow collector that passes each upload emission, a pair of an Int and a ContractProof or null,
 * straight to the activity's handleUpload. Null values are forwarded, not filtered.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

import com.brirotec.app.presentation.page.account.employment_contract.detail.model.ContractProof
import kotlinx.coroutines.flow.FlowCollector

internal class EmploymentContractDetailActivitySetupObserveClosure6x1(
    private val activity: EmploymentContractDetailActivity
) : FlowCollector<Pair<Int, ContractProof>?> {

    override suspend fun emit(proof: Pair<Int, ContractProof>?) {
        activity.handleUpload(proof)
    }
}
