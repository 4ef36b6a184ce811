/*
 * Composable column content that renders CustomSkuFormScreen for the selected SKU and routes each
 * form edit through updateCustomSku.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brirotec.app.data.uimodel.CustomSkuEdit
import com.brirotec.app.presentation.page.task_report.defaultreport.screen.CustomSkuFormScreen

// Column content showing the custom SKU form in read-only mode
internal class StockAddProductScreenStockAddProductScreenClosure2x1x2(
    private val updateCustomSku: (CustomSkuEdit) -> Unit,
    private val state: StockAddProductState
) {
    /**
     * The state is fixed when this object is built, and selectedSku is read from that instance on
     * each composition.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        CustomSkuFormScreen(
            updateCustomSku,
            state.selectedSku,
            false
        )
    }
}
