/*
 * Flow collector that forwards each upload error message, null included, to the activity's
 * handleErrorUpload without filtering.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

import kotlinx.coroutines.flow.FlowCollector

internal class EmploymentContractDetailActivitySetupObserveClosure7x1(
    private val activity: EmploymentContractDetailActivity
) : FlowCollector<String?> {

    override suspend fun emit(error: String?) {
        activity.handleErrorUpload(error)
    }
}
