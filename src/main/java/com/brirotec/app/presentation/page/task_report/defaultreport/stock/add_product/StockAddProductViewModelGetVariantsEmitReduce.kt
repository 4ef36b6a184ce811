/*
 * Reducer used by the variants collector: it copies the current state with variants set to the
 * latest list, so each emission replaces the stored list rather than appending to it.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.task_report.SkuProductsVariantsPropertyResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockAddProductViewModelGetVariantsEmitReduce(
    private val variants: List<SkuProductsVariantsPropertyResponse>
) : (SimpleContext<StockAddProductState>) -> StockAddProductState {
    override fun invoke(reduce: SimpleContext<StockAddProductState>): StockAddProductState {
        return reduce.state.copy(variants = variants)
    }
}
