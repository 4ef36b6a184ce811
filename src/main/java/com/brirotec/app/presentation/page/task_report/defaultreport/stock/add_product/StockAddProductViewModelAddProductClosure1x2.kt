/*
 * Serves as a reducer and undoes 1x1: it copies the context's state with isLoading false and keeps
 * all other fields.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

// Hides the loading indicator.
internal object StockAddProductViewModelAddProductClosure1x2 :
    (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(context: SimpleContext<StockAddProductState>): StockAddProductState =
        context.state.copy(isLoading = false)
}
