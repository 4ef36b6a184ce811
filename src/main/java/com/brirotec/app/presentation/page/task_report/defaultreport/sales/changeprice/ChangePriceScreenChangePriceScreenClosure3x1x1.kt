/*
 * Builds a lazy-list item lambda that shows the SKU image with 16 dp padding. The model is
 * captured when this function is called, so later changes to it need a new lambda.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal fun ChangePriceScreenChangePriceScreenClosure3x1x1(
    skuDetailUIModel: SkuDetailUIModel?
): @Composable LazyItemScope.() -> Unit = {
    SkuImage(
        modifier = Modifier.padding(16.dp),
        skuImage = skuDetailUIModel?.skuImage
    )
}
