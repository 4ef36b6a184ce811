/*
 * A singleton no-argument callback; invoking it has no effect and returns Unit.
 */
package com.brirotec.app.presentation.page.task_report.list

internal object TaskReportListScreenPreviewTaskReportListScreenClosure5 : () -> Unit {
    override fun invoke() {
    }
}
