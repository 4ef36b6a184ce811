/*
 * Reports a failure while loading product groups by posting an Error side effect with the
 * throwable. Its shape fits the action Flow.catch takes.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class SalesAddProductViewModelGetProductGroupsClosure1x3x1 (
    private val syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>
) : suspend (FlowCollector<List<SkuPropertyResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<SkuPropertyResponse>>,
        e: Throwable
    ) {
        val effect = SalesAddProductEffect.Error(e)
        // The collector is left unused, so no fallback list is emitted and the current groups in
        // state stay as they were.
        syntax.postSideEffect(effect)
    }
}
