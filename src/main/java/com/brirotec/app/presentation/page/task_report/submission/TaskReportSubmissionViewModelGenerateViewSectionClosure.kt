package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reducer that records the chosen version string in the state.
 */
internal class TaskReportSubmissionViewModelGenerateViewSectionClosure(
    private val version: String
) : suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        syntax.reduce {
            // Only schemaVersion changes; the rest of the state is left
            // as it was.
            state.copy(
                schemaVersion = version
            )
        }
    }
}
