package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.uimodel.SkuDetailUIModel

/**
 * Lazy list item with static SKU info; a null or empty name shows as a dash, while the prices pass
 * through as they are, including null.
 */
internal class ChangePriceScreenChangePriceScreenClosure3x1x2(
    private val skuDetailUIModel: SkuDetailUIModel?
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        StaticContent(
            modifier = Modifier.padding(16.dp),
            skuTitle = skuDetailUIModel?.skuName.toDashIfEmpty,
            basePrice = skuDetailUIModel?.standardPrice,
            salePrice = skuDetailUIModel?.discountPrice
        )
    }
}
