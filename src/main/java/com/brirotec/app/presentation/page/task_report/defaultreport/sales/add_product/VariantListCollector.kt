/*
 * Takes each list of variant properties from a flow and stores it with VariantListReducer. It
 * posts a search dropdown effect only when both a query and a request code are present. The
 * request code picks the mapping: names for the SkuVariant dropdown, codes for any other kind.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.remote.model.task_report.SkuProductsVariantsPropertyResponse
import com.brirotec.app.data.remote.model.task_report.mapCodeToDropdown
import com.brirotec.app.data.remote.model.task_report.mapNameToDropdown
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class VariantListCollector(
    private val intent: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>,
    private val query: String?,
    private val requestCode: Int?,
) : FlowCollector<List<SkuProductsVariantsPropertyResponse>> {
    override suspend fun emit(value: List<SkuProductsVariantsPropertyResponse>) {
        intent.reduce(VariantListReducer(value))
        // If either value is null, the list is still saved but no effect is posted.
        if (query != null && requestCode != null) {
            intent.postSideEffect(
                SalesAddProductEffect.OnSearchCustomFormDropdown(
                    when (CustomSkuEditDropdown.fromCode(requestCode)) {
                        is CustomSkuEditDropdown.SkuVariant -> value.mapNameToDropdown(intent.state.selectedVariant?.id, requestCode)
                        else -> value.mapCodeToDropdown(intent.state.selectedVariant?.id, requestCode)
                    }.toArrayList()
                )
            )
        }
    }
}
