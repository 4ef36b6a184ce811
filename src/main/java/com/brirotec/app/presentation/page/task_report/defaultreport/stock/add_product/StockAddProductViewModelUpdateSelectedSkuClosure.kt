/*
 * Handles choosing a SKU from a drop-down by finding its name in the loaded list and storing a
 * minimal SkuDetailUIModel with id and name in state, then asking the view model to load the full
 * details.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.uimodel.SkuDetailUIModel

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockAddProductViewModelUpdateSelectedSkuClosure(
    private val selectedSku: DropDownValue?,
    private val viewModel: StockAddProductViewModel
) : suspend (SimpleSyntax<StockAddProductState, StockAddProductEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>) {
        // A null selection gives a null id, so only a SKU whose productSkuId is null would match;
        // no match leaves the name empty.
        val response = syntax.state.skus.firstOrNull { it.productSkuId == selectedSku?.id }
        val skuName = response?.skuName.orEmpty()
        // The new model replaces the earlier SKU, so its image fields are dropped.
        syntax.reduce {
            state.copy(
                selectedSku = SkuDetailUIModel(
                    selectedSku?.id,
                    skuName
                )
            )
        }
        // Detail loading starts only after state holds the new SKU, and is skipped when the id is
        // null.
        selectedSku?.id?.let { viewModel.getSkuDetail(it) }
    }
}
