/*
 * Coroutine body that only hides the activity's loading dialog; the CoroutineScope it receives
 * goes unused.
 */
package com.brirotec.app.presentation.page.task_report.submission

import kotlinx.coroutines.CoroutineScope

internal class TaskReportSubmissionActivityOnRestoreInstanceStateClosure1x2(
    private val activity: TaskReportSubmissionActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.hideLoadingDialog()
    }
}
