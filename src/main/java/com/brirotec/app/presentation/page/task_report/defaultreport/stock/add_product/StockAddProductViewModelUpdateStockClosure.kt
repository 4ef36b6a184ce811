/*
 * Orbit intent body that writes the entered stock count into state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Null is stored as given, so the stock becomes empty rather than zero.
 */
internal class StockAddProductViewModelUpdateStockClosure(
    private val newStock: Int?
) : suspend (SimpleSyntax<StockAddProductState, StockAddProductEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>) {
        syntax.reduce {
            state.copy(
                stock = newStock
            )
        }
    }
}
