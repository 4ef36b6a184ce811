/*
 * Error handler with the shape of a Flow catch block: it receives the collector and the throwable,
 * and posts an error-dialog side effect through the Orbit syntax captured at construction.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.task_report.ExistSkuNameResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Shows an error dialog when the existence check fails
 */
internal class SalesReportSummaryViewModelCheckProductExistenceClosure1x4x2(
    private val syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>
) : suspend (FlowCollector<ExistSkuNameResponse>, Throwable) -> Unit {
    /**
     * Only the throwable feeds the effect, and nothing is emitted back to the collector.
     */
    override suspend fun invoke(collector: FlowCollector<ExistSkuNameResponse>, e: Throwable) {
        // Wrapping the throwable in ResultState.Error lets the dialog effect carry the original
        // exception.
        syntax.postSideEffect(
            SalesReportSummaryEffect.ShowErrorDialog(
                ResultState.Error(
                    exception = e
                )
            )
        )
    }
}
