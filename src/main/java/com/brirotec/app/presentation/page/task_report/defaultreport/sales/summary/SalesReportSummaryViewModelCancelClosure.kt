package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Handles the cancel action for Sales Report Summary UI
 */
internal class SalesReportSummaryViewModelCancelClosure :
    suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {
    /**
     * Reads the state at the moment of cancel, so later reductions do not change what the effect
     * carries.
     */
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        // Extract task date and product list from current state for the cancel effect
        val taskDate = syntax.state.saleHeader.forDate
        // The current selection is passed on as it is, without any reconciliation.
        val products = syntax.state.productSelected

        // Post cancel effect
        syntax.postSideEffect(SalesReportSummaryEffect.Cancel(taskDate, products))
    }
}
