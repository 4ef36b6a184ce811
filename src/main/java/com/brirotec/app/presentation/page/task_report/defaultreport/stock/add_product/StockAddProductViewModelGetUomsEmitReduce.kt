/*
 * Reducer that returns a copy of the current state with only uoms replaced by the given list. The
 * collector applies it on every emission, so the newest list always wins.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.UomItemResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockAddProductViewModelGetUomsEmitReduce(private val uoms: List<UomItemResponse>) :
    (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(reduce: SimpleContext<StockAddProductState>): StockAddProductState {
        return reduce.state.copy(uoms = uoms)
    }
}
