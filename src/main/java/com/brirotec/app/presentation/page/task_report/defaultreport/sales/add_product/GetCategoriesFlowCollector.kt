/*
 * Writes each emitted category list into state.categories, then, for a search, maps the list to
 * dropdown entries posted as an Orbit side effect. The selected category is read after the reduce,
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

class GetCategoriesFlowCollector (
    private val syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>,
    private val query: String?,
    private val requestCode: Int?,
) : FlowCollector<List<SkuPropertyResponse>> {
    override suspend fun emit(value: List<SkuPropertyResponse>) {
        // Runs before the dropdown is built, so the screen's category list is replaced even when
        // no search effect follows.
        syntax.reduce { state.copy(categories = value) }

        // An effect needs both values non-null, though query's text is never read. A plain load
        // with nulls only updates state.
        if (query != null && requestCode != null) {
            val id = syntax.state.selectedCategory?.id
            // A Category code builds entries from names and every other code builds them from
            // codes. The selected id, or null, goes with them.
            val dropdown = when (CustomSkuEditDropdown.fromCode(requestCode)) {
                is CustomSkuEditDropdown.Category -> value.mapNameToDropdown(id, requestCode)
                else -> value.mapCodeToDropdown(id, requestCode)
            }.toArrayList()

            val effect = SalesAddProductEffect.OnSearchCustomFormDropdown(dropdown)
            syntax.postSideEffect(effect)
        }
    }
}
