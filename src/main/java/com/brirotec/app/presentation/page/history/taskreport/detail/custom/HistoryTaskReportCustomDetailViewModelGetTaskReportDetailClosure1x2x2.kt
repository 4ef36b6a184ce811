/*
 * Builds the screen state from a task report detail response: loading ends, the response body
 * becomes the shown detail, and the action buttons are recomputed.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionDetail
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import retrofit2.Response

internal class HistoryTaskReportCustomDetailViewModelGetTaskReportDetailClosure1x2x2(
    private val response: Response<TaskReportSubmissionDetail>,
    private val viewModel: HistoryTaskReportCustomDetailViewModel
) : (SimpleContext<HistoryTaskReportCustomDetailState>) -> HistoryTaskReportCustomDetailState {
    override fun invoke(state: SimpleContext<HistoryTaskReportCustomDetailState>): HistoryTaskReportCustomDetailState {
        // The button state is computed from the sections and selected index held in state when
        // this reducer runs.
        return state.state.copy(
            isLoadingGeneral = false,
            taskReportDetail = response.body(),
            actionState = viewModel.getButtonState(
                state.state.sectionsState,
                state.state.selectedSectionIndex
            )
        )
    }
}
