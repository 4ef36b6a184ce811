/*
 * Writes each emitted product-group list into state.groups, then, for a search, maps it to
 * dropdown entries sent as an Orbit side effect. The selected group is read only after the reduce,
 * so it comes from the updated state.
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

class GetProductGroupsFlowCollector(
    private val syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>,
    private val query: String?,
    private val requestCode: Int?
): FlowCollector<List<SkuPropertyResponse>> {
    override suspend fun emit(value: List<SkuPropertyResponse>) {
        // Replaces the groups in state first, so the list is stored whether or not a search effect
        // is posted.
        syntax.reduce { state.copy(groups = value) }

        // Both must be non-null for the dropdown effect, but query only gates it and its text is
        // unused here.
        if (query != null && requestCode != null) {
            val id = syntax.state.selectedGroup?.id
            // A ProductGroup code maps by name and any other code maps by code. The selected group
            // id, or null, is passed for each entry.
            val dropdown = when (CustomSkuEditDropdown.fromCode(requestCode)) {
                is CustomSkuEditDropdown.ProductGroup -> value.mapNameToDropdown(id, requestCode)
                else -> value.mapCodeToDropdown(id, requestCode)
            }.toArrayList()

            val effect = SalesAddProductEffect.OnSearchCustomFormDropdown(dropdown)
            syntax.postSideEffect(effect)
        }
    }
}
