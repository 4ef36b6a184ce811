/*
 * Relays each general loading flag to the activity's handleLoadingGeneral, apart from the
 * update-specific loading callback.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

internal class EmploymentContractDetailActivitySetupObserveClosure4(
    private val receiver: EmploymentContractDetailActivity
) : ((Boolean) -> Unit) {

    override fun invoke(isLoading: Boolean) {
        receiver.handleLoadingGeneral(isLoading)
    }
}
