/*
 * Orbit reducer that returns a copy of the current state with selectedSku replaced by the SKU
 * detail passed in at construction.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * A null skuDetail is accepted, and it sets selectedSku to null in the resulting state.
 */
class SalesAddProductViewModelAddProductClosure1x3 constructor(
    private val skuDetail: SkuDetailUIModel?
): (SimpleContext<SalesAddProductState>) -> SalesAddProductState {
    override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
        return context.state.copy(
            selectedSku = skuDetail
        )
    }
}
