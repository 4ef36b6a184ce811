package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import com.brirotec.app.data.remote.model.task_report.toSkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Checks for changes in product SKUs by comparing local products with the given updated products
 * This creates a new list of products where items that exist in both sources retain their updated data
 * plus a 'changed' flag that indicates if the item was modified
 */
internal class SalesReportSummaryViewModelCheckChangedProductSkuClosure(
    private val updatedProducts: List<ProductSkuResponse>
) : suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {
    /**
     * Products without an id never enter the map, so no remote entry can match them. They are
     * re-added unchanged after the reconciled ones.
     */
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>): Unit =
        with(syntax) {

            // Local products that have an id, keyed by id
            val productsWithSync = state.productSelected
                .filter { it.id != null }
                .associateBy { it.id }
                .toMutableMap()

            // --- Part 1: Compare and Update Existing Products ---
            // Iterate through the updated products from the remote source
            updatedProducts.forEach { updatedProduct ->
                // Find corresponding local product
                productsWithSync[updatedProduct.productSkuId]?.let { localProduct ->
                    val localUpdatedAt = localProduct.updated_at ?: ""
                    // Both timestamps are compared with null read as "", so null on both sides, or
                    // null against "", counts as unchanged.
                    val remoteUpdatedAt = updatedProduct.updatedAt ?: ""
                    // Any difference in the timestamp string sets the flag, even if the product
                    // data itself is the same.
                    val isChanged = localUpdatedAt != remoteUpdatedAt

                    // Create updated product with the changed flag
                    val skuDetailUIModel = updatedProduct.toSkuDetailUIModel(
                        stock = null,
                        sale = localProduct.sale,
                        salePrice = localProduct.salePrice,
                        haveDataChanged = isChanged,
                        notes = localProduct.notes
                    )

                    // Update product in map
                    productsWithSync[localProduct.id] = skuDetailUIModel
                }
            }

            // --- Part 2: Update UI State ---
            reduce {
                // Replace product list with reconciled result followed by products without an id
                state.copy(
                    productSelected = (productsWithSync.values.toMutableList()).apply {
                        // The map keeps insertion order, so products with an id keep their
                        // relative order. Products without an id move to the end of the list.
                        addAll(state.productSelected.filter { it.id == null })
                    }.toArrayList()
                )
            }
        }
}
