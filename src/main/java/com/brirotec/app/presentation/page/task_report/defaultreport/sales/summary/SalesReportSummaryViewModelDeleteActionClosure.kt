/*
 * Posts an Orbit side effect that asks the UI to show the delete-draft dialog for the draft held
 * in state, without changing state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Implements a suspend function type, so an instance can be passed wherever an Orbit intent block
 * is expected.
 */
internal class SalesReportSummaryViewModelDeleteActionClosure :
    suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        // Ask for confirmation; missing draft ids fall back to 0
        syntax.postSideEffect(
            SalesReportSummaryEffect.ShowDeleteDraftDialog(
                taskId = syntax.state.draft?.taskId ?: 0,
                draftId = syntax.state.draft?.id ?: 0,
            )
        )
    }
}
