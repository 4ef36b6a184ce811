/*
 * Builds a lazy-list item lambda holding a base-price text field that shows the model's basePrice
 * and reports each edit to onUpdateBasePrice as an Int?.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.brirotec.app.R
import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal fun ChangePriceScreenChangePriceScreenClosure3x1x3(
    skuDetailUIModel: SkuDetailUIModel?,
    onUpdateBasePrice: (Int?) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    TextFieldPrice(
        salePrice = skuDetailUIModel?.basePrice,
        title = stringResource(id = R.string.base_price_text),
        onValueChange = remember(onUpdateBasePrice) {
            { value: String -> onUpdateBasePrice(value.replace(",", "").toIntOrNull()) }
        }
    )
}
