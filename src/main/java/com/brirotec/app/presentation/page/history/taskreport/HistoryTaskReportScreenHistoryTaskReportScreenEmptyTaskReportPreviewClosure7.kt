/*
 * A singleton no-argument callback whose invocation does nothing at all.
 */
package com.brirotec.app.presentation.page.history.taskreport

internal object HistoryTaskReportScreenHistoryTaskReportScreenEmptyTaskReportPreviewClosure7 : () -> Unit {
    override fun invoke() = Unit
}
