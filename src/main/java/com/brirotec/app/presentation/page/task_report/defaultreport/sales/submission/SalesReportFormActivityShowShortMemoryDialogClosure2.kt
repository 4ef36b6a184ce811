/*
 * A zero-argument callback that does nothing when invoked.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

object SalesReportFormActivityShowShortMemoryDialogClosure2 : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
