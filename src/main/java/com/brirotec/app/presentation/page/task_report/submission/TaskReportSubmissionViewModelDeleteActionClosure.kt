/*
 * Posts a side effect asking the view to show the delete-draft dialog for the current draft, and
 * does not change the state.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class TaskReportSubmissionViewModelDeleteActionClosure :
    suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        // When the state holds no draft, both taskId and draftId fall back to 0, and the effect is
        // still posted.
        syntax.postSideEffect(
            TaskReportSubmissionEffect.ShowDeleteDraftDialog(
                taskId = syntax.state.draft?.taskId ?: 0,
                draftId = syntax.state.draft?.id ?: 0
            )
        )
    }
}
