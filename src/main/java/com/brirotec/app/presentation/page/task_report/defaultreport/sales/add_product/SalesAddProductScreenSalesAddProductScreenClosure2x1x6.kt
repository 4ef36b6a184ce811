package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecEditText

/**
 * Item content for the free-text notes field. The dirty1 flag is accepted but not read.
 */
internal class SalesAddProductScreenSalesAddProductScreenClosure2x1x6(
    private val state: SalesAddProductState,
    private val updateNotes: (String) -> Unit,
    dirty1: Int,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A null notes value is shown as an empty field. Each edit goes straight to updateNotes,
        // capped at 140.
        BrirotecEditText(
            text = state.notes ?: "",
            label = stringResource(R.string.title_additional_note),
            hint = stringResource(R.string.hint_write_here_with_dot),
            linesMaxLength = 140,
            allSentences = true,
            capitalize = true,
            modifier = Modifier.fillMaxWidth(),
            onValueChanged = updateNotes
        )
    }
}
