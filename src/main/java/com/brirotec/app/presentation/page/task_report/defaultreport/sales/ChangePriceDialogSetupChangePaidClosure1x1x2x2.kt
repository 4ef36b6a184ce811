/*
 * Dismisses the dialog without calling the listener, so the edits are discarded.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales

internal class ChangePriceDialogSetupChangePaidClosure1x1x2x2(
    private val dialog: ChangePriceDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
