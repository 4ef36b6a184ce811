/*
 * Merges freshly fetched SKU responses into the selected products. Each matched entry is replaced
 * with a rebuilt UI model that flags whether its update timestamp changed.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import com.brirotec.app.data.remote.model.task_report.toSkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockReportSummaryViewModelCheckChangedProductSkuClosure(
    private val updatedProducts: List<ProductSkuResponse>
) : suspend (SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) {
        // Products with a null id are left out of the map, so every key is non-null. With
        // duplicate ids, associateBy keeps the last product.
        val existingData = syntax.state.productSelected.filter { it.id != null }.associateBy { it.id }
            .toMutableMap()

        // Responses whose productSkuId matches no selected product are ignored, so this never adds
        // products. Stock and notes come from the current entry. Null timestamps compare as empty
        // strings, so null against "" counts as unchanged.
        updatedProducts.forEach { item ->
            existingData[item.productSkuId]?.let { current ->
                existingData[current.id] =
                    item.toSkuDetailUIModel(
                        current.stock,
                        0,
                        haveDataChanged = (current.updated_at ?: "") != (item.updatedAt ?: ""),
                        notes = current.notes
                    )
            }
        }

        // Products without an id are kept after the refreshed ones
        syntax.reduce {
            // The map keeps first-insertion order, and replacing a value keeps its slot. This
            // means refreshed products stay in their original relative order.
            this.state.copy(
                productSelected = (
                        existingData.values.toMutableList() + this.state.productSelected.filter { it.id == null }
                        ).toArrayList()
            )
        }
    }
}
