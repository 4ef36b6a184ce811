/*
 * Takes each list of SKU variant properties from a flow and stores it in state. When both a search
 * query and a request code are present, it also turns the list into dropdown items and posts them
 * for the custom form search. The request code chooses which mapping applies.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.remote.model.task_report.SkuProductsVariantsPropertyResponse
import com.brirotec.app.data.remote.model.task_report.mapCodeToDropdown
import com.brirotec.app.data.remote.model.task_report.mapNameToDropdown
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockAddProductViewModelGetVariantsCollector(
    private val syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>,
    private val query: String?,
    private val requestCode: Int?
) : FlowCollector<List<SkuProductsVariantsPropertyResponse>> {
    override suspend fun emit(value: List<SkuProductsVariantsPropertyResponse>) {
        syntax.reduce(StockAddProductViewModelGetVariantsEmitReduce(variants = value))

        // Both values are required. If either one is null, the emission only updates state.
        if (query != null && requestCode != null) {
            syntax.postSideEffect(StockAddProductEffect.OnSearchCustomFormDropdown(
                items = (when(CustomSkuEditDropdown.fromCode(requestCode)) {
                    is CustomSkuEditDropdown.SkuVariant -> {
                        // A SkuVariant request code maps entries by name. The selected variant's
                        // id, or null when no variant is selected, is passed along with the
                        // request code.
                        value.mapNameToDropdown(
                            syntax.state.selectedVariant?.id,
                            requestCode
                        )
                    }
                    else -> {
                        // Every other dropdown kind maps the same entries by code instead.
                        value.mapCodeToDropdown(
                            syntax.state.selectedVariant?.id,
                            requestCode
                        )
                    }
                }).toArrayList()
            ))
        }
    }
}
