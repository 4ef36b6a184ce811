/*
 * A stateless singleton function object; calling it performs no action at all.
 */
package com.brirotec.app.presentation.page.task_report.list

internal object TaskReportListScreenPreviewTaskReportListScreenClosure7 : () -> Unit {
    override fun invoke() {
    }
}
