/*
 * Stateless singleton used as a (String) -> Unit error callback, so one instance serves every use.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

internal object EmploymentContractDetailActivityOpenDefaultCameraClosure1x3 : ((String) -> Unit) {

    override fun invoke(error: String) {
        // Camera errors are ignored
    }
}
