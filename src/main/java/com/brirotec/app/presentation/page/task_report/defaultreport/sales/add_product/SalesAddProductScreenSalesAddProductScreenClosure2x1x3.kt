/*
 * Base price row of the add-product list; it shows the state's base price and sends edits back as
 * an integer.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R

/**
 * Commas are removed before parsing, so "1,200" gives 1200; empty or non-numeric text gives null.
 */
internal fun SalesAddProductScreenSalesAddProductScreenClosure2x1x3(
    state: SalesAddProductState,
    updateBasePrice: (Int?) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    TextFieldPrice(
        title = stringResource(R.string.base_price_text),
        salePrice = state.basePrice,
        onValueChange = remember(updateBasePrice) { { value: String -> updateBasePrice(value.replace(",", "").toIntOrNull()) } },
    )
}
