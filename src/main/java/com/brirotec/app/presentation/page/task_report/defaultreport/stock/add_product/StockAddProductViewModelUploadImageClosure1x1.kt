/*
 * Orbit reducer that only switches loading off and keeps every other state field unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object StockAddProductViewModelUploadImageClosure1x1 :
    (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(context: SimpleContext<StockAddProductState>): StockAddProductState {
        return context.state.copy(
            isLoading = false
        )
    }
}
