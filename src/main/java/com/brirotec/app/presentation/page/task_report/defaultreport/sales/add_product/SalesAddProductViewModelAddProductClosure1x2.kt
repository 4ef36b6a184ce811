/*
 * Orbit reducer that returns a copy of the current state with isLoading set back to false; all
 * other fields keep their current values.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object SalesAddProductViewModelAddProductClosure1x2 : (SimpleContext<SalesAddProductState>) -> SalesAddProductState {
    override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
        return context.state.copy(
            isLoading = false
        )
    }
}
