package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Orbit: Reducer for when resetting the json schema ref is done.
 * */
internal object TaskReportSubmissionViewModelResetJsonSchemaRefClosure1x2x1 :
    (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {

    /**
     * Pairs with the start reducer by clearing the loading flag and leaving other fields
     * untouched.
     */
    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        return context.state.copy(
            isLoadingGeneral = false,
        )
    }
}
