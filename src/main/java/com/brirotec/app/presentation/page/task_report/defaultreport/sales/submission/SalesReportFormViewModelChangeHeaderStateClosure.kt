/*
 * Orbit intent that flips isHeaderExpanded, so each run toggles the header open or closed.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportFormViewModelChangeHeaderStateClosure :
    suspend (SimpleSyntax<SalesReportState, SalesReportEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) {
        // Reading state inside reduce bases the flip on the current state.
        syntax.reduce { state.copy(isHeaderExpanded = !state.isHeaderExpanded) }
    }
}
