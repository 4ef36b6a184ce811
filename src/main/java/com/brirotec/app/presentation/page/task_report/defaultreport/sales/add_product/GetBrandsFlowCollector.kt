/*
 * Stores each brand list from the flow in Orbit state through a reducer, then, for a search, maps
 * the list to dropdown entries posted as a side effect. State is read after the reduce, so the
 * selected brand id reflects the updated state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse
import com.brirotec.app.data.remote.model.task_report.mapCodeToDropdown
import com.brirotec.app.data.remote.model.task_report.mapNameToDropdown
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class GetBrandsFlowCollector (
    private val syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>,
    private val query: String?,
    private val requestCode: Int?,
) : FlowCollector<List<SkuPropertyResponse>> {
    override suspend fun emit(value: List<SkuPropertyResponse>) {
        syntax.reduce(SalesAddProductViewModelGetBrandsEmitClosure1x3x2x2(value))

        // Both must be non-null to post an effect, but only query's nullness matters, not its
        // text. With either null, emit just updates state.
        if (query != null && requestCode != null) {
            val id = syntax.state.selectedBrand?.id
            // A BrandName code builds entries from names and any other code builds them from
            // codes. The selected brand id is passed along, or null when no brand is selected.
            val dropdown = when (CustomSkuEditDropdown.fromCode(requestCode)) {
                is CustomSkuEditDropdown.BrandName -> value.mapNameToDropdown(id, requestCode)
                else -> value.mapCodeToDropdown(id, requestCode)
            }.toArrayList()

            val effect = SalesAddProductEffect.OnSearchCustomFormDropdown(dropdown)
            syntax.postSideEffect(effect)
        }
    }
}
