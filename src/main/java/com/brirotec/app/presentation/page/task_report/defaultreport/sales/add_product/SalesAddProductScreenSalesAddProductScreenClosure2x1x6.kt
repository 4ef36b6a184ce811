package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecEditText

/** Notes on the product, up to 140 lines. */
internal fun SalesAddProductScreenSalesAddProductScreenClosure2x1x6(
    state: SalesAddProductState,
    updateNotes: (String) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    BrirotecEditText(
        value = state.notes ?: "",
        label = stringResource(R.string.title_additional_note),
        placeholder = stringResource(R.string.hint_write_here_with_dot),
        maxLines = 140,
        modifier = Modifier.fillMaxWidth(),
        onValueChange = updateNotes
    )
}
