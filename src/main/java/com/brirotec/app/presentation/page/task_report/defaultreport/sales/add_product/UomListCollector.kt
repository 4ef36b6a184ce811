/*
 * Takes each UOM list from a flow and saves it into state through UomListReducer. When a query is
 * set, it also posts a search dropdown effect built from the list, the selected SKU's uom and the
 * query.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.remote.model.task_report.UomItemResponse
import com.brirotec.app.data.remote.model.task_report.toMapDropdown
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class UomListCollector(
    private val intent: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>,
    private val query: String?,
) : FlowCollector<List<UomItemResponse>> {
    override suspend fun emit(value: List<UomItemResponse>) {
        // The reduce runs first, so the state read below already holds this list.
        intent.reduce(UomListReducer(value))
        if (query != null) {
            intent.postSideEffect(
                SalesAddProductEffect.OnSearchCustomFormDropdown(
                    value.toMapDropdown(intent.state.selectedSku?.uom, query)
                        .toArrayList()
                )
            )
        }
    }
}
