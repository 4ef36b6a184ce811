/*
 * Relays each contract-update loading flag to the activity's handleLoadingUpdateContract and keeps
 * no state of its own.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

internal class EmploymentContractDetailActivitySetupObserveClosure3(
    private val receiver: EmploymentContractDetailActivity
) : ((Boolean) -> Unit) {

    override fun invoke(isLoading: Boolean) {
        receiver.handleLoadingUpdateContract(isLoading)
    }
}
