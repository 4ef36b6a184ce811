/*
 * Increment handler that treats a null stock as 0, adds one and caps the result at 999, so null
 * becomes 1 and 999 stays 999.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

internal class StockAddProductScreenStockAddProductScreenClosure2x1x3x2(
    private val updateStock: (Int?) -> Unit,
    private val state: StockAddProductState
) : () -> Unit {
    override fun invoke() {
        val currentStock = (state.stock ?: 0) + 1
        updateStock(minOf(currentStock, 999))
    }
}
