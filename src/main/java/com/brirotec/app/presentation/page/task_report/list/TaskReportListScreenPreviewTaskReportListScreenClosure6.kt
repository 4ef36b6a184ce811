/*
 * A singleton callback with no parameters whose invoke body is empty.
 */
package com.brirotec.app.presentation.page.task_report.list

internal object TaskReportListScreenPreviewTaskReportListScreenClosure6 : () -> Unit {
    override fun invoke() {
    }
}
