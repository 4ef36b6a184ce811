/*
 * Posts a ShowDeleteDraftDialog side effect that carries the current draft's task and draft ids;
 * it leaves the state unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesReportAdditionalQuestionsViewModelDeleteActionClosure :
    suspend (SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) {
        // When the state holds no draft, both ids fall back to 0, so the receiver of the dialog
        // gets 0 rather than null.
        val dialog = SalesReportAdditionalQuestionsEffect.ShowDeleteDraftDialog(
            taskId = syntax.state.draft?.taskId ?: 0,
            draftId = syntax.state.draft?.id ?: 0,
        )

        syntax.postSideEffect(dialog)
    }
}
