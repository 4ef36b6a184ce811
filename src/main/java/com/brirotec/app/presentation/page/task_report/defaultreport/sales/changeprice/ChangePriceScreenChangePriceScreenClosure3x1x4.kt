package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.brirotec.app.R
import com.brirotec.app.data.uimodel.SkuDetailUIModel

/**
 * Editable sale price row, reading salePrice and showing the last price title; it parses the same
 * way as the base price row.
 */
internal class ChangePriceScreenChangePriceScreenClosure3x1x4(
    private val skuDetailUIModel: SkuDetailUIModel?,
    private val onUpdateSalePrice: (Int?) -> Unit,
    dirty: Int
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        TextFieldPrice(
            price = skuDetailUIModel?.salePrice,
            title = stringResource(id = R.string.last_price_text),
            onChangeValue = remember(onUpdateSalePrice) {
                // Strips thousands separators before parsing
                { value: String -> onUpdateSalePrice(value.replace(",", "").toIntOrNull()) }
            }
        )
    }
}
