/*
 * Suspending intent body that finds a SKU to show in a product detail dialog, reporting results
 * and failures only through side effects and never by changing state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockReportFormViewModelFetchProductDetailClosure(
    private val skuDetail: SkuDetailUIModel,
    private val viewModel: StockReportFormViewModel
) : suspend (SimpleSyntax<StockReportFormState, StockReportFormEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<StockReportFormState, StockReportFormEffect>) {
        // A null id means the SKU is matched by safeId among newItems; when no item matches,
        // nothing is posted.
        if (skuDetail.id == null) {
            // Items without an id only exist locally, so they are looked up in the state
            syntax.state.newItems.firstOrNull { it.safeId == skuDetail.safeId }?.let {
                syntax.postSideEffect(StockReportFormEffect.ShowProductDetailDialog(it))
            }
        } else {
            // Any exception from the fetch is caught here and posted as an Error effect instead of
            // ending the intent abnormally.
            runCatching {
                viewModel.taskReportUseCase.fetchProductSkuDetail(skuDetail.id!!)
            }
                .onSuccess { syntax.postSideEffect(StockReportFormEffect.ShowProductDetailDialog(it)) }
                .onFailure { syntax.postSideEffect(StockReportFormEffect.Error(it)) }
        }
    }
}
