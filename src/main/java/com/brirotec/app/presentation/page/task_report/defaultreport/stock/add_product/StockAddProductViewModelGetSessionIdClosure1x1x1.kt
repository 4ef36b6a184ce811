/*
 * A reducer that returns a copy of the state with sessionId set to the value given at
 * construction. Every other field carries over unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockAddProductViewModelGetSessionIdClosure1x1x1(
    private val sessionId: String,
) : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(ctx: SimpleContext<StockAddProductState>): StockAddProductState {
        return ctx.state.copy(
            sessionId = sessionId,
        )
    }
}
