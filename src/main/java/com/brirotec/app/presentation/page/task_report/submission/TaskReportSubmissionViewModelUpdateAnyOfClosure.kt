/*
 * Replaces the option list of one question in the selected section, then passes that section to
 * the view model's updateCurrentSection. A null newAnyOf clears the options.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import com.brirotec.app.core.common.dynamic_view.model.OptionModel

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class TaskReportSubmissionViewModelUpdateAnyOfClosure(
    private val questionIndex: Int,
    private val newAnyOf: List<OptionModel>?,
    private val viewModel: TaskReportSubmissionViewModel
) : suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        val section: DynamicViewSectionModel? =
            syntax.state.sectionsState.getOrNull(syntax.state.selectedSectionIndex)?.copy()

        // If the question index or component is missing, nothing is assigned, yet
        // updateCurrentSection still runs, and it receives null when the selected index is out of
        // range.
        section?.dynamicViews
            ?.getOrNull(questionIndex)
            ?.component
            ?.anyOf = newAnyOf

        viewModel.updateCurrentSection(section)
    }
}
