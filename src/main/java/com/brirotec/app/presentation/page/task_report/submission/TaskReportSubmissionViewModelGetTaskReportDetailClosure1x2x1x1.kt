/*
 * Reducer that replaces the whole sections list in state with the captured list, storing the same
 * reference without copying it; selectedSectionIndex is left unchanged.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Reducer for updating sections state
 */
internal class TaskReportSubmissionViewModelGetTaskReportDetailClosure1x2x1x1(
    private val sections: ArrayList<DynamicViewSectionModel>
) : Function1<SimpleContext<TaskReportSubmissionState>, TaskReportSubmissionState> {
    override fun invoke(reduce: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        return reduce.state.copy(sectionsState = sections)
    }
}
