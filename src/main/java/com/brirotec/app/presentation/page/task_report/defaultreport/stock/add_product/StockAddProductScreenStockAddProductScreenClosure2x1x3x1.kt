/*
 * Decrement handler that treats a null stock as 0, subtracts one and clamps the result at 0, so 5
 * becomes 4 and 0 stays 0.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

internal class StockAddProductScreenStockAddProductScreenClosure2x1x3x1(
    private val updateStock: (Int?) -> Unit,
    private val state: StockAddProductState
) : () -> Unit {
    override fun invoke() {
        val currentStock = (state.stock ?: 0) - 1
        updateStock(maxOf(currentStock, 0))
    }
}
