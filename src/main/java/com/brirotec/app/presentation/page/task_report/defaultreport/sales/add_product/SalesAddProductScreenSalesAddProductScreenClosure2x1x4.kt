/*
 * Last sales price row of the add-product list; it shows the state's sales price and sends edits
 * back as an integer.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

/**
 * Commas are removed before parsing, so "2,500" gives 2500; empty or non-numeric text gives null.
 */
internal fun SalesAddProductScreenSalesAddProductScreenClosure2x1x4(
    state: SalesAddProductState,
    updateSalesPrice: (Int?) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    TextFieldPrice(
        title = stringResource(R.string.last_price_text),
        salePrice = state.salesPrice,
        onValueChange = remember(updateSalesPrice) { { value: String -> updateSalesPrice(value.replace(",", "").toIntOrNull()) } },
    )
}
