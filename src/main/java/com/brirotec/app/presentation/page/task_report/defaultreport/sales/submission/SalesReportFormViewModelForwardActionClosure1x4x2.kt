/*
 * Error handler with the shape of a Flow catch block. Any exception thrown by the
 * ExistSkuNameResponse flow is posted as a ShowError side effect. Nothing is emitted or rethrown,
 * so the flow ends normally without a value.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.remote.model.task_report.ExistSkuNameResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesReportFormViewModelForwardActionClosure1x4x2(
    private val syntax: SimpleSyntax<SalesReportState, SalesReportEffect>
) : suspend (FlowCollector<ExistSkuNameResponse>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ExistSkuNameResponse>, err: Throwable) {
        syntax.postSideEffect(
            SalesReportEffect.ShowError(err)
        )
    }
}
