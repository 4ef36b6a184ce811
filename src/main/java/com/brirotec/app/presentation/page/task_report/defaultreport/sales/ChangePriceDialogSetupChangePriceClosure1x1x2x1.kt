/*
 * Sends the current edited SKU model to the dialog's listener, then dismisses. When listener is
 * null nothing is reported, but the dialog still closes.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales

import androidx.compose.runtime.MutableState
import com.brirotec.app.data.uimodel.SkuDetailUIModel

@Suppress("unused", "ObjectLiteralToLambda")
internal class ChangePriceDialogSetupChangePriceClosure1x1x2x1(
    private val dialog: ChangePriceDialog,
    private val state: MutableState<SkuDetailUIModel>
) : () -> Unit {

    override fun invoke() {
        dialog.listener?.callback(
            state.value
        )
        dialog.dismiss()
    }
}
