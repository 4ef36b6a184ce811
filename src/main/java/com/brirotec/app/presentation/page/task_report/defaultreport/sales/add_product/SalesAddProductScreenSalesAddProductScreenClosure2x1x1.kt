package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brirotec.app.data.uimodel.CustomSkuEdit
import com.brirotec.app.data.uimodel.CustomSkuEditField
import com.brirotec.app.presentation.page.task_report.defaultreport.screen.CustomSkuFormScreen
import com.brirotec.app.presentation.page.task_report.defaultreport.screen.HeaderAddProductScreen

/** SKU name field; for a custom SKU its name field and the custom SKU form. */
internal fun SalesAddProductScreenSalesAddProductScreenClosure2x1x1(
    state: SalesAddProductState,
    skuNameFieldClickAction: () -> Unit,
    updateCustomSku: (CustomSkuEdit) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    HeaderAddProductScreen(
        skuSelectedName = state.selectedSku?.skuName.orEmpty(),
        isCustom = state.isCustomSkuSelected,
        skuNameFieldClickAction = skuNameFieldClickAction,
        onCustomSkuNameValueChanged = remember(updateCustomSku) { { name: String -> updateCustomSku(CustomSkuEditField.SkuName(name)) } },
        customFormScreen = {
            CustomSkuFormScreen(
                updateCustomSku = updateCustomSku,
                customSkuDetail = state.selectedSku,
                isSalesType = true,
            )
        },
    )
}
