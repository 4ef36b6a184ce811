/*
 * Orbit reducer that returns a copy of the current state with brands replaced by the SKU property
 * list captured at construction; an empty list leaves brands empty.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class SalesAddProductViewModelGetBrandsEmitClosure1x3x2x2 constructor(
    private val skuProperties: List<SkuPropertyResponse>
): (SimpleContext<SalesAddProductState>) -> SalesAddProductState {
    override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
        // Only brands changes here, so flags such as isLoading keep whatever value they held
        // before this reducer ran.
        return context.state.copy(
            brands = skuProperties
        )
    }
}
