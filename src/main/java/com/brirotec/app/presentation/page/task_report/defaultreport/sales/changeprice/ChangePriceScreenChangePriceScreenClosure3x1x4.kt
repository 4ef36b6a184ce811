/*
 * Builds a lazy-list item lambda with a price text field for the sale price, shown under the
 * last-price title and reported through onUpdateSalePrice.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal fun ChangePriceScreenChangePriceScreenClosure3x1x4(
    skuDetailUIModel: SkuDetailUIModel?,
    onUpdateSalePrice: (Int?) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    TextFieldPrice(
        salePrice = skuDetailUIModel?.salePrice,
        title = stringResource(id = R.string.last_price_text),
        onValueChange = remember(onUpdateSalePrice) {
            { value: String -> onUpdateSalePrice(value.replace(",", "").toIntOrNull()) }
        }
    )
}
