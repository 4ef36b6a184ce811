package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirotec.app.R
import com.brirotec.app.presentation.component.atom.BrirotecButton

/** Add: enabled once the product, its prices and notes are filled in. */
internal fun SalesAddProductScreenSalesAddProductScreenClosure2x1x8(
    state: SalesAddProductState,
    addProductAction: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    BrirotecButton(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        text = stringResource(R.string.add_product_text),
        enabled = state.isButtonEnable,
        onClick = addProductAction
    )
}
