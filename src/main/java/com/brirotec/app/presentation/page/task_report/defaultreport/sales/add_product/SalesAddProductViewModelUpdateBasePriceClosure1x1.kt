/*
 * Reducer that returns the current state with only basePrice replaced. A null argument clears the
 * price, and every other field is carried over unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Sets [SalesAddProductState.basePrice] to the new value.
 */
internal class SalesAddProductViewModelUpdateBasePriceClosure1x1(
    private val newBasePrice: Int?
) : (SimpleContext<SalesAddProductState>) -> SalesAddProductState {
    override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
        return context.state.copy(
            basePrice = newBasePrice
        )
    }
}
