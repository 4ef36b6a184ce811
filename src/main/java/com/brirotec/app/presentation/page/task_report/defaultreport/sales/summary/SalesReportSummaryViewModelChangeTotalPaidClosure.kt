package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// ------------------------- Total Paid -------------------------
/**
 * Handles changing the total paid amount and its note
 * Simple state update using Orbit MVI reducer pattern
 */
internal class SalesReportSummaryViewModelChangeTotalPaidClosure(
    private val newTotalPaid: Int?,
    private val note: String?
) : suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {
    /**
     * Both fields are replaced together. A null argument clears that field rather than keeping its
     * old value.
     */
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {

        // Leaves every other field unchanged, including loading and products.
        syntax.reduce {
            state.copy(
                totalPricePaid = newTotalPaid, totalPricePaidNotes = note
            )
        }
    }
}
