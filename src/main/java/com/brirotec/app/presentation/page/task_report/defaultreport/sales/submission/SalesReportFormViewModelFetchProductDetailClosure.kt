/*
 * Opens a product-detail dialog for one SKU. It first raises the general loader. A SKU without an
 * id is taken from the locally added newItems; otherwise its detail is fetched through the view
 * model's use case. Every path clears the loader, and a failed fetch posts ShowError instead of
 * the dialog.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportFormViewModelFetchProductDetailClosure(
    private val productSku: SkuDetailUIModel,
    private val viewModel: SalesReportFormViewModel,
) : suspend (SimpleSyntax<SalesReportState, SalesReportEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) {
        // Set before the branch so the loader shows during both the local lookup and the fetch.
        syntax.reduce { state.copy(isLoadingGeneral = true) }
        if (productSku.id == null) {
            // Items without a server id are looked up among the locally added ones
            val model = syntax.state.newItems.find { it.safeId == productSku.safeId }
            syntax.reduce { state.copy(isLoadingGeneral = false) }
            // If no local item matches, no dialog and no error are posted; only the loader is
            // cleared.
            if (model != null) {
                syntax.postSideEffect(SalesReportEffect.ShowProductDetailDialog(model))
            }
            return
        }
        // runCatching sends any exception from the fetch to onFailure below.
        val result = runCatching {
            viewModel.taskReportUseCase.fetchProductSkuDetail(productSku.id!!)
        }
        result.onSuccess { model ->
            syntax.reduce { state.copy(isLoadingGeneral = false) }
            syntax.postSideEffect(SalesReportEffect.ShowProductDetailDialog(model))
        }.onFailure {
            syntax.reduce { state.copy(isLoadingGeneral = false) }
            syntax.postSideEffect(SalesReportEffect.ShowError(it))
        }
    }
}
