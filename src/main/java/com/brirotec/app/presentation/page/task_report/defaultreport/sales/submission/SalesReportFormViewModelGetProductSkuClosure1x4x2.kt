/*
 * Collects each emitted product SKU list and rebuilds the sales list. Server SKUs are merged with
 * the user's saved edits, and locally added items matching the query are appended; a null query
 * matches every item. The result is written to the view model's sale flow and then copied into
 * state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import com.brirotec.app.data.remote.model.task_report.toSkuDetailUIModel
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportFormViewModelGetProductSkuClosure1x4x2(private val syntax: SimpleSyntax<SalesReportState, SalesReportEffect>, private val viewModel: SalesReportFormViewModel, private val query: String?) : FlowCollector<List<ProductSkuResponse>> {

    override suspend fun emit(value: List<ProductSkuResponse>) {
        // This is a copy, so saved edits are rewritten locally and reach state only in the final
        // reduce.
        val hasEdited = syntax.state.hasEdited.toMutableMap()
        // Merge fetched SKUs with the values the user already edited
        val skus = value.map {
            val saved = hasEdited[it.productSkuId]
            // Null timestamps compare as empty strings. If both are null, there is no change. If
            // the saved one is null and the server one is set, the item is flagged as changed.
            val hasChange = saved != null && (saved.updated_at ?: "") != (it.updatedAt ?: "")
            val ui = it.toSkuDetailUIModel(
                null,
                saved?.sale ?: 0,
                saved?.salePrice,
                hasChange,
                saved?.notes,
                saved?.basePrice,
                saved?.additionalAnswers
            )
            // The saved entry is replaced with the fresh model, which keeps the user's sale,
            // price, notes and answers.
            if (saved != null) hasEdited[saved.safeId] = ui
            ui
        }
        // Locally added items matching the search query keep their edited sale values
        val newItems = syntax.state.newItems.filter { it.skuName.orEmpty().lowercase().contains(query?.lowercase() ?: "") }.map { n ->
            val saved = hasEdited[n.safeId]
            n.copy(sale = saved?.sale ?: 0, salePrice = saved?.salePrice)
        }
        viewModel._saleFlow.value = skus + newItems
        // Loading ends here, and the rewritten edit map is stored alongside the items.
        syntax.reduce { state.copy(items = viewModel._saleFlow.value, isLoadingGeneral = false, hasEdited = hasEdited) }

    }
}
