/*
 * Passes each update-file ResultState, whose payload is untyped (Any?), unchanged to the
 * activity's handleUpdateContractFile, which does all interpreting.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

import com.brirotec.app.data.remote.model.ResultState

internal class EmploymentContractDetailActivitySetupObserveClosure2(
    private val receiver: EmploymentContractDetailActivity
) : ((ResultState<Any?>) -> Unit) {

    override fun invoke(state: ResultState<Any?>) {
        receiver.handleUpdateContractFile(state)
    }
}
