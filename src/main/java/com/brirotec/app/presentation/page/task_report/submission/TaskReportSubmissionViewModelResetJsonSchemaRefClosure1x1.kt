/*
 * Reducer that marks the screen as generally loading when the json schema ref reset starts. All
 * other fields are copied unchanged.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Orbit: Reducer to start resetting the json schema ref.
 * */
internal object TaskReportSubmissionViewModelResetJsonSchemaRefClosure1x1 :
    (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {

    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        return context.state.copy(
            isLoadingGeneral = true,
        )
    }
}
