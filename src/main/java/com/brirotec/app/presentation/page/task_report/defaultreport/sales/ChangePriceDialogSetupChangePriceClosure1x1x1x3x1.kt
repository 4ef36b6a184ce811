/*
 * Applies a note edit by copying the SKU model with only notes replaced. Assigning a new object to
 * the state lets Compose readers see the change.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales

import androidx.compose.runtime.MutableState
import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal class ChangePriceDialogSetupChangePriceClosure1x1x1x3x1(
    private val state: MutableState<SkuDetailUIModel>
) : (String) -> Unit {

    override fun invoke(it: String) {
        state.value = state.value.copy(notes = it)
    }
}
