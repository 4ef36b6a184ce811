/*
 * Flow collector that passes each emitted submission side effect unchanged to the activity's
 * handleEffect.
 */
package com.brirotec.app.presentation.page.task_report.submission

internal class TaskReportSubmissionActivityObserveClosure2(
    private val activity: TaskReportSubmissionActivity,
) : suspend (TaskReportSubmissionEffect) -> Unit {
    override suspend fun invoke(value: TaskReportSubmissionEffect) {
        activity.handleEffect(value)
    }
}
