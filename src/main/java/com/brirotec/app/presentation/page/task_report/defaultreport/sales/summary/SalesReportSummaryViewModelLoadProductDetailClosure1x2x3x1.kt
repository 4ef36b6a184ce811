/*
 * Error handler shaped like a Flow catch action for lists of product SKUs. It ignores the
 * collector it receives, clears the loading flag, and posts an error dialog effect that wraps the
 * thrown exception.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportSummaryViewModelLoadProductDetailClosure1x2x3x1(
    private val intent: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>,
) : suspend (FlowCollector<List<ProductSkuResponse>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<ProductSkuResponse>>, e: Throwable) {
        // The reduce runs first, so the loading flag is already off when the error dialog effect
        // is posted.
        intent.reduce(clearProductDetailOnError)
        intent.postSideEffect(SalesReportSummaryEffect.ShowErrorDialog(error = ResultState.Error(exception = e)))
    }
}
