/*
 * Hands each ResultState carrying a possibly null ContractWorker unchanged to the activity's
 * handleContractDetail, where any branching on the state or on null data happens.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

import com.brirotec.app.data.remote.model.ContractWorker
import com.brirotec.app.data.remote.model.ResultState

internal class EmploymentContractDetailActivitySetupObserveClosure(
    private val receiver: EmploymentContractDetailActivity
) : ((ResultState<ContractWorker?>) -> Unit) {

    override fun invoke(state: ResultState<ContractWorker?>) {
        receiver.handleContractDetail(state)
    }
}
