/*
 * No-op callback: invoking it does nothing and returns Unit.
 */
package com.brirotec.app.presentation.page.task_report.submission

internal object TaskReportSubmissionActivityShowErrorSubmissionLimitExceededClosure : () -> Unit {
    override operator fun invoke() = Unit
}
