/*
 * Replaces the section at selectedSectionIndex in the state's section list with the given section,
 * reduces with that same list, then posts a reload effect. A null section leaves the list as it
 * was, but the reduce and the reload still happen.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TaskReportSubmissionViewModelUpdateCurrentSectionClosure(
    private val currentSection: DynamicViewSectionModel?
) : suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        with(syntax) {
            // The section is written straight into the state's own list, not into a copy
            val currentSectionsState = state.sectionsState.apply {
                // set needs selectedSectionIndex inside the list's bounds: with three sections, an
                // index of 3 throws rather than appending.
                currentSection?.let { this.set(state.selectedSectionIndex, it) }
            }

            reduce(TaskReportSubmissionViewModelUpdateCurrentSectionClosure1x2(currentSectionsState))

            // Posted after the reduce, so the reload is requested once the updated list is already
            // in state.
            postSideEffect(TaskReportSubmissionEffect.ReloadData)
        }
    }
}
