/*
 * Reducer that ends a detail load: it clears the loading flag, stores the response body as
 * taskReportDetail and recomputes the action state through the view model.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.data.remote.model.task_report.TaskReportAssignmentDetail
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import retrofit2.Response

/**
 * Reducer for updating task report detail
 */
internal class TaskReportSubmissionViewModelGetTaskReportDetailClosure1x2x3(
    private val response: Response<TaskReportAssignmentDetail>,
    private val viewModel: TaskReportSubmissionViewModel
) : Function1<SimpleContext<TaskReportSubmissionState>, TaskReportSubmissionState> {
    override fun invoke(reduce: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        // getButtonState reads sectionsState and selectedSectionIndex from the state before this
        // copy, since neither is changed here; a null body stores a null detail.
        return reduce.state.copy(
            isLoadingGeneral = false,
            taskReportDetail = response.body(),
            actionState = viewModel.getButtonState(
                reduce.state.sectionsState,
                reduce.state.selectedSectionIndex
            ),
        )
    }
}
