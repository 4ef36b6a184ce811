/*
 * Toggles whether the report's title section is expanded, as a suspend block run with Orbit's
 * simple syntax.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class HistoryTaskReportCustomDetailViewModelChangeTitleViewStateClosure :
    suspend (SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) {
        // Only isTitleExpanded changes, and copy keeps every other field, so a second call
        // restores the starting value.
        syntax.reduce { state.copy(isTitleExpanded = !state.isTitleExpanded) }
    }

}
