package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.brirotec.app.data.uimodel.SkuDetailUIModel

/**
 * Notes row; a null model or null notes shows an empty field.
 */
internal class ChangePriceScreenChangePriceScreenClosure3x1x5(
    private val skuDetailUIModel: SkuDetailUIModel?,
    private val onUpdateNotes: (String) -> Unit,
    dirty: Int
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        TextFieldNotes(
            value = skuDetailUIModel?.notes.orEmpty(),
            onValueChange = remember(onUpdateNotes) {
                { value: String -> onUpdateNotes(value) }
            }
        )
    }
}
