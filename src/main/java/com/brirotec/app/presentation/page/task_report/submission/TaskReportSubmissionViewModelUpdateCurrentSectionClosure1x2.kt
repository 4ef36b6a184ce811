/*
 * Reducer that swaps in a new sections list and clears the general loading flag in a single copy,
 * so both changes arrive in the same new state.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class TaskReportSubmissionViewModelUpdateCurrentSectionClosure1x2(
    private val sections: ArrayList<DynamicViewSectionModel>
) : (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {

    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState =
        context.state.copy(
            isLoadingGeneral = false,
            sectionsState = sections
        )
}
