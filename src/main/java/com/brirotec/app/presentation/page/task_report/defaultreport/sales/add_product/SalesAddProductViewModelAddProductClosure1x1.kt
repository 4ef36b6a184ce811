/*
 * Orbit reducer that returns a copy of the current state with isLoading set to true and every
 * other field left unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object SalesAddProductViewModelAddProductClosure1x1 : (SimpleContext<SalesAddProductState>) -> SalesAddProductState {
    override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
        return context.state.copy(
            isLoading = true
        )
    }
}
