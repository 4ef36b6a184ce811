/*
 * Serves as a reducer: it returns a copy of the context's state with isLoading true and every
 * other field kept.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

// Shows the loading indicator.
internal object StockAddProductViewModelAddProductClosure1x1 :
    (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(context: SimpleContext<StockAddProductState>): StockAddProductState =
        context.state.copy(isLoading = true)
}
