/*
 * Forwards a preview path unchanged to the activity's downloadFile, with no checks of its own.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

internal class EmploymentContractDetailActivityPreviewImageClosure(
    private val receiver: EmploymentContractDetailActivity
) : ((String) -> Unit) {

    override fun invoke(path: String) {
        receiver.downloadFile(path)
    }
}
