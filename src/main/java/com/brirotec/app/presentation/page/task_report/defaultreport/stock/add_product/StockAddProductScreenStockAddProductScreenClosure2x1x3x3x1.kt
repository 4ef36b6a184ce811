/*
 * Text-field handler that parses the input to an Int and caps it at 999. Null or non-numeric text
 * passes null, and "1500" becomes 999.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

internal class StockAddProductScreenStockAddProductScreenClosure2x1x3x3x1(
    private val updateStock: (Int?) -> Unit
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        val parsed = value?.toIntOrNull()
        val limited = parsed?.let { minOf(it, 999) }
        updateStock(limited)
    }
}
