/*
 * Reducer that replaces only the uoms field with the given list and keeps every other field; an
 * empty list leaves uoms empty.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.UomItemResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class UomListReducer(
    private val uoms: List<UomItemResponse>,
) : (SimpleContext<SalesAddProductState>) -> SalesAddProductState {
    override fun invoke(context: SimpleContext<SalesAddProductState>): SalesAddProductState {
        return context.state.copy(uoms = uoms)
    }
}
