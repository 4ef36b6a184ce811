/*
 * Handles a failed UOM flow by posting the throwable as an Error side effect, leaving state
 * unchanged; its type fits the collector-and-throwable action that Flow.catch takes.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.UomItemResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesAddProductViewModelGetUomsClosure1x3x1(
    private val intent: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>,
) : suspend (FlowCollector<List<UomItemResponse>>, Throwable) -> Unit {
    /**
     * The collector is never used, so no fallback list is emitted and the Error effect is the only
     * output.
     */
    override suspend fun invoke(collector: FlowCollector<List<UomItemResponse>>, e: Throwable) {
        intent.postSideEffect(SalesAddProductEffect.Error(e))
    }
}
