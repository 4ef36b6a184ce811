/*
 * Flips the header's expanded flag inside an Orbit reduce, so each call reverses the previous one
 * and two calls restore the original value.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** Toggles whether the header is expanded. */
internal class TaskReportSubmissionViewModelChangeHeaderStateClosure :
    suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        // The flag is read from the state passed to the reduce block, not from a copy captured
        // before it.
        syntax.reduce {
            state.copy(
                isHeaderExpanded = !state.isHeaderExpanded
            )
        }
    }
}
