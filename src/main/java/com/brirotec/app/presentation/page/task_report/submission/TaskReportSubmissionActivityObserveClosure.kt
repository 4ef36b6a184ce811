/*
 * Flow collector that forwards each emitted submission state to the activity's handleState and
 * adds no logic of its own.
 */
package com.brirotec.app.presentation.page.task_report.submission

internal class TaskReportSubmissionActivityObserveClosure(
    private val activity: TaskReportSubmissionActivity,
) : suspend (TaskReportSubmissionState) -> Unit {
    override suspend fun invoke(value: TaskReportSubmissionState) {
        activity.handleState(value)
    }
}
