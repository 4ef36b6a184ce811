/*
 * Flow collector that forwards each emitted upload percentage, as an Int, to the activity's
 * handleLoadingUpload in emission order.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

import kotlinx.coroutines.flow.FlowCollector

internal class EmploymentContractDetailActivitySetupObserveClosure5x1(
    private val activity: EmploymentContractDetailActivity
) : FlowCollector<Int> {

    override suspend fun emit(percentage: Int) {
        activity.handleLoadingUpload(percentage)
    }
}
