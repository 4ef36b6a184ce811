package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brirotec.app.data.uimodel.SkuDetailUIModel

/**
 * Lazy list item showing the SKU image; a null model passes a null image through rather than
 * skipping the item.
 */
internal class ChangePriceScreenChangePriceScreenClosure3x1x1(
    private val skuDetailUIModel: SkuDetailUIModel?
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        SkuImage(
            modifier = Modifier.padding(16.dp),
            skuImage = skuDetailUIModel?.skuImage
        )
    }
}
