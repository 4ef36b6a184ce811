/*
 * Handles a failure of the product SKU flow by first applying a state reduction and then posting a
 * ShowError effect that carries the thrown error to the view.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportFormViewModelGetProductSkuClosure1x4x1(private val syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) :
    suspend (FlowCollector<List<ProductSkuResponse>>, Throwable) -> Unit {

    override suspend fun invoke(action: FlowCollector<List<ProductSkuResponse>>, it: Throwable) {
        syntax.reduce(SalesReportFormViewModelGetProductSkuClosure1x4x1x1)
        // The error effect is posted only after the reduction has been applied.
        syntax.postSideEffect(SalesReportEffect.ShowError(it))
    }
}
