/*
 * Closes the dialog without reporting the SKU model, leaving the listener uncalled.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales

internal class ChangePriceDialogSetupChangePriceClosure1x1x2x2(
    private val dialog: ChangePriceDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
