/*
 * Error handler for the product SKU list flow, which first reduces the state to stop loading and
 * then posts an Error side effect with the throwable.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.remote.model.task_report.ProductSkuResponse

import kotlinx.coroutines.flow.FlowCollector

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockReportFormViewModelGetProductSkuClosure1x4x1(
    private val syntax: SimpleSyntax<StockReportFormState, StockReportFormEffect>
) : suspend (FlowCollector<List<ProductSkuResponse>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ProductSkuResponse>>, throwable: Throwable) {
        // Loading is cleared before the effect is posted, so the form has already left its loading
        // state when the error is delivered.
        syntax.reduce { state.copy(isLoading = false) }
        syntax.postSideEffect(StockReportFormEffect.Error(throwable))
    }
}
