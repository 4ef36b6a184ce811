/*
 * Applies one edited custom SKU field to the screen state as an Orbit intent body. The current
 * selected SKU, or a fresh default when none exists, is passed with the edit to
 * updateCustomSkuEditField, and the result replaces selectedSku in state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.uimodel.CustomSkuEditField
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.updateCustomSkuEditField
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class StockAddProductViewModelUpdateCustomSkuEditFieldClosure(
    private val updatedCustomSku: CustomSkuEditField
) : suspend (SimpleSyntax<StockAddProductState, StockAddProductEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>) {
        with(syntax) {
            val selectedSku = state.selectedSku.takeIf { it != null } ?: SkuDetailUIModel()
            val newCustomSku = updateCustomSkuEditField(
                selectedSku,
                updatedCustomSku
            )
            // Only selectedSku changes here; copy carries over every other state field.
            reduce {
                state.copy(selectedSku = newCustomSku)
            }
        }
    }
}
