/*
 * Passes the edited total and note, either of which may be null, to the dialog's listener and then
 * dismisses. With no listener the values are dropped, but the dialog still closes.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales

import androidx.compose.runtime.MutableState

@Suppress("unused", "ObjectLiteralToLambda")
internal class ChangePriceDialogSetupChangePaidClosure1x1x2x1(
    private val dialog: ChangePriceDialog,
    private val totalPaid: MutableState<Int?>,
    private val note: MutableState<String?>,
) : () -> Unit {

    override fun invoke() {
        dialog.listener?.callback(
            totalPaid.value,
            note.value
        )
        dialog.dismiss()
    }
}
