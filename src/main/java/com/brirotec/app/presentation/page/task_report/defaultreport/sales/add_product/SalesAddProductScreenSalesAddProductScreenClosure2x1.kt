/*
 * Builds the add-product form as a LazyListScope lambda that adds rows in a fixed order: the SKU
 * name field, an optional SKU detail row, the base price, the sale price, a 16 dp spacer, the sold
 * count, notes, one row per custom question, and the Add button last. Every row reads the same
 * SalesAddProductState. Edits go back only through the passed callbacks, so the caller owns all
 * state changes. The question rows are passed a null key, so Compose tracks them by position, and
 * reordering customQuestions can move row state between questions.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.data.uimodel.CustomSkuEdit

/**
 * The add-product list: SKU name (and the custom SKU form), the chosen SKU's detail, base and
 * sale price, the sold count, notes, the per-product questions and the Add button.
 */
internal fun SalesAddProductScreenSalesAddProductScreenClosure2x1(
    state: SalesAddProductState,
    customQuestions: List<BaseViewHolderModel>,
    skuNameFieldClickAction: () -> Unit,
    updateCustomSku: (CustomSkuEdit) -> Unit,
    onClickSkuDetail: () -> Unit,
    updateBasePrice: (Int?) -> Unit,
    updateSalesPrice: (Int?) -> Unit,
    updateSales: (Int?) -> Unit,
    updateNotes: (String) -> Unit,
    provideCustomQuestion: (Context, BaseViewHolderModel) -> View,
    addProductAction: () -> Unit
): LazyListScope.() -> Unit = {
    item(content = SalesAddProductScreenSalesAddProductScreenClosure2x1x1(state, skuNameFieldClickAction, updateCustomSku))
    if (state.isSkuSelected && !state.isCustomSkuSelected) {
        // The detail row appears only for a picked catalogue SKU, not a custom one, and is skipped
        // without error if selectedSku is still null.
        state.selectedSku?.let {
            // The non-null selected SKU is passed in, so the detail row never sees null.
            item(content = SalesAddProductScreenSalesAddProductScreenClosure2x1x2x1(onClickSkuDetail, it, state))
        }
    }
    item(content = SalesAddProductScreenSalesAddProductScreenClosure2x1x3(state, updateBasePrice))
    item(content = SalesAddProductScreenSalesAddProductScreenClosure2x1x4(state, updateSalesPrice))
    item { Spacer(modifier = Modifier.height(16.dp)) }
    item(content = SalesAddProductScreenSalesAddProductScreenClosure2x1x5(updateSales, state))
    item(content = SalesAddProductScreenSalesAddProductScreenClosure2x1x6(state, updateNotes))
    items(
        customQuestions.size,
        null,
        SalesAddProductScreenSalesAddProductScreenInvokeInlinedItemsDefaultClosure2x1x3(
            SalesAddProductScreenSalesAddProductScreenInvokeInlinedItemsDefaultClosure2x1x1,
            customQuestions
        ),
        SalesAddProductScreenSalesAddProductScreenInvokeInlinedItemsDefaultClosure2x1x4(customQuestions, provideCustomQuestion)
    )
    item(content = SalesAddProductScreenSalesAddProductScreenClosure2x1x8(state, addProductAction))
}
