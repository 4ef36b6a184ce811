/*
 * Stores each emitted list of SKU properties as the state's groups inside an Orbit intent. Then,
 * only when a search query and a request code were both supplied, it turns the list into dropdown
 * items and posts them as a search side effect.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse
import com.brirotec.app.data.remote.model.task_report.mapCodeToDropdown
import com.brirotec.app.data.remote.model.task_report.mapNameToDropdown
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProductGroupsCollector(
    private val intent: SimpleSyntax<StockAddProductState, StockAddProductEffect>,
    private val query: String?,
    private val requestCode: Int?
) : FlowCollector<List<SkuPropertyResponse>> {
    override suspend fun emit(value: List<SkuPropertyResponse>) {
        intent.reduce { state.copy(groups = value) }

        // A null query or a null request code ends the emission after the state update, so nothing
        // is posted.
        if (query == null || requestCode == null) return

        // The selected group's id is used even when the request code selects another dropdown, and
        // is null when no group is selected.
        val selectedId = intent.state.selectedGroup?.id

        // Product group dropdowns show names, the other dropdowns show codes
        val mapped = when (CustomSkuEditDropdown.fromCode(requestCode)) {
            is CustomSkuEditDropdown.ProductGroup -> value.mapNameToDropdown(selectedId, requestCode)
            else                                  -> value.mapCodeToDropdown(selectedId, requestCode)
        }

        // Each qualifying emission posts one effect, so a flow that emits twice posts two dropdown
        // lists.
        intent.postSideEffect(StockAddProductEffect.OnSearchCustomFormDropdown(mapped.toArrayList()))
    }
}
