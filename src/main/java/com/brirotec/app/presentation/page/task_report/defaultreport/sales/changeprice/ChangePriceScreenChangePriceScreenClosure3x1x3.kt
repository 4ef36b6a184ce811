package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.brirotec.app.R
import com.brirotec.app.data.uimodel.SkuDetailUIModel

/**
 * Editable base price row; the remembered lambda is rebuilt only when onUpdateBasePrice changes,
 * so recompositions keep the same instance.
 */
internal class ChangePriceScreenChangePriceScreenClosure3x1x3(
    private val skuDetailUIModel: SkuDetailUIModel?,
    private val onUpdateBasePrice: (Int?) -> Unit,
    dirty: Int
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        TextFieldPrice(
            price = skuDetailUIModel?.basePrice,
            title = stringResource(id = R.string.base_price_text),
            onChangeValue = remember(onUpdateBasePrice) {
                // Strips thousands separators before parsing
                { value: String -> onUpdateBasePrice(value.replace(",", "").toIntOrNull()) }
            }
        )
    }
}
