/*
 * Copies the selected section, stores newValue on the question at questionIndex, and passes the
 * copy to the view model's updateCurrentSection.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class TaskReportSubmissionViewModelUpdateNewValueClosure(
    private val questionIndex: Int,
    private val newValue: Any?,
    private val viewModel: TaskReportSubmissionViewModel
) : suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        with(syntax) {
            // getOrNull turns an out-of-range section index into null, and that null still goes on
            // to updateCurrentSection.
            val newSectionState = state.sectionsState.getOrNull(index = state.selectedSectionIndex)?.copy()
            val newDynamicViews = newSectionState?.dynamicViews?.getOrNull(index = questionIndex)
            // With an out-of-range questionIndex nothing is set, and the untouched copy is still
            // passed on.
            newDynamicViews?.newValue = newValue

            viewModel.updateCurrentSection(newSectionState)
        }
    }
}
