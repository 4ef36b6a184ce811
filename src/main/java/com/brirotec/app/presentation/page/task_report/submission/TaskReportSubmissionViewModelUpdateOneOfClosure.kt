/*
 * Follows the same steps as the answer update, but replaces the option list on one question's
 * component inside a copy of the selected section before passing it on.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.core.common.dynamic_view.model.OptionModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class TaskReportSubmissionViewModelUpdateOneOfClosure(
    private val questionIndex: Int,
    private val newOneOf: List<OptionModel>?,
    private val viewModel: TaskReportSubmissionViewModel
) : suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        with(syntax) {
            val newSectionState = state.sectionsState.getOrNull(index = state.selectedSectionIndex)?.copy()
            val newDynamicViews = newSectionState?.dynamicViews?.getOrNull(index = questionIndex)
            // A null newOneOf is stored as null, and a missing question or component skips the
            // assignment while the copy is still forwarded.
            newDynamicViews?.component?.oneOf = newOneOf

            viewModel.updateCurrentSection(newSectionState)
        }
    }
}
