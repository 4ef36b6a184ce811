/*
 * Reducer that copies the current state with sessionId set to the value passed in, while every
 * other field keeps its current value.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockAddProductViewModelSetIntentDataClosure1x1(private val sessionId: String) :
    (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(reduce: SimpleContext<StockAddProductState>): StockAddProductState {
        return reduce.state.copy(
            sessionId = sessionId
        )
    }
}
