/*
 * Shaped like a flow catch handler, it receives the collector and the thrown error but works only
 * through the Orbit syntax captured at construction.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

// Stops the product detail loading and reports the failure as an error dialog
internal class StockReportSummaryViewModelLoadProductDetailClosure1x2x3x1(
    private val syntax: SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>
) : suspend (FlowCollector<List<ProductSkuResponse>>, Throwable) -> Unit {

    /**
     * The collector is never used, so this handler emits nothing further downstream.
     */
    override suspend fun invoke(collector: FlowCollector<List<ProductSkuResponse>>, e: Throwable) {
        syntax.reduce { state.copy(isLoadingGeneral = false) }
        // The throwable goes unchanged into ResultState.Error, so the dialog gets the original
        // exception; the loading flag is already off when the dialog is posted.
        syntax.postSideEffect(StockReportSummaryEffect.ShowErrorDialog(ResultState.Error(exception = e)))
    }
}
