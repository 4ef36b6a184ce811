/*
 * Takes each list of units of measure from a flow, stores it in state first, and then, only when a
 * search query was given, maps the list to dropdown items and posts them for the custom form
 * search. The selected SKU's uom, or null when no SKU is selected, goes into that mapping with the
 * query.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.remote.model.task_report.UomItemResponse
import com.brirotec.app.data.remote.model.task_report.toMapDropdown
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockAddProductViewModelGetUomsCollector(
    private val syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>,
    private val query: String?,
) : FlowCollector<List<UomItemResponse>> {
    override suspend fun emit(value: List<UomItemResponse>) {
        syntax.reduce(StockAddProductViewModelGetUomsEmitReduce(uoms = value))

        // A null query means a plain load: only the state changes and no side effect is posted.
        if (query != null) {
            syntax.postSideEffect(
                StockAddProductEffect.OnSearchCustomFormDropdown(
                    items = value
                        .toMapDropdown(syntax.state.selectedSku?.uom, query)
                        .toArrayList()
                )
            )
        }
    }
}
