/*
 * Toggles whether the report's detail section is expanded, as a suspend block run with Orbit's
 * simple syntax.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class HistoryTaskReportCustomDetailViewModelChangeDetailViewStateClosure :
    suspend (SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) {
        // The flag is negated from the state read inside reduce, so two calls in a row restore the
        // original value.
        syntax.reduce { state.copy(isDetailExpanded = !state.isDetailExpanded) }
    }

}
