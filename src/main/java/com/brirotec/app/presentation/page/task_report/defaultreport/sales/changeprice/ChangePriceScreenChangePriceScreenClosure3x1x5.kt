/*
 * Builds a lazy-list item lambda with a notes text field, passing each edit to onUpdateNotes
 * unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal fun ChangePriceScreenChangePriceScreenClosure3x1x5(
    skuDetailUIModel: SkuDetailUIModel?,
    onUpdateNotes: (String) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    TextFieldNotes(
        notes = skuDetailUIModel?.notes.orEmpty(),
        onValueChange = remember(onUpdateNotes) {
            { value: String -> onUpdateNotes(value) }
        }
    )
}
