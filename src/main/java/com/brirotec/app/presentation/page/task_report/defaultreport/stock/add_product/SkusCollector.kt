/*
 * Stores each emitted SKU list and clears the loading flag. Only when a query is present does it
 * map the list to dropdown items and post them as a search side effect. The selected SKU and
 * isAbleToAddUnregisterSku are both read from the state after the reduce.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import com.brirotec.app.data.remote.model.task_report.mapToDropdown
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

// Stores the fetched SKUs and, during a search, posts them as dropdown options
internal class SkusCollector(
    private val syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>,
    private val query: String?,
) : FlowCollector<List<ProductSkuResponse>> {
    override suspend fun emit(value: List<ProductSkuResponse>) {
        syntax.reduce {
            state.copy(isLoading = false, skus = value)
        }

        // A null query means a plain load, so the list is only stored and nothing is posted.
        if (query == null) return

        val skuId = syntax.state.selectedSku?.id

        val dropdown = value.mapToDropdown(
            currentSelectedId = skuId,
            isAbleToAddUnregisterSku = syntax.state.isAbleToAddUnregisterSku,
        )

        syntax.postSideEffect(
            StockAddProductEffect.OnSearchDropdown(
                items = dropdown.toArrayList(),
            )
        )
    }
}
