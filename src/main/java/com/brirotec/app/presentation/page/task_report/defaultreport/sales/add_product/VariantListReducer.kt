/*
 * Reducer that returns a copy of the state with only variants replaced by the given list; other
 * fields are kept, and an empty list leaves variants empty.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.SkuProductsVariantsPropertyResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class VariantListReducer(
    private val variants: List<SkuProductsVariantsPropertyResponse>,
) : (SimpleContext<SalesAddProductState>) -> SalesAddProductState {
    override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
        return context.state.copy(
            variants = variants
        )
    }
}
