/*
 * A singleton no-argument callback that performs no action when invoked.
 */
package com.brirotec.app.presentation.page.history.taskreport

internal object HistoryTaskReportScreenHistoryTaskReportScreenPreviewClosure2 : () -> Unit {
    override fun invoke() = Unit
}
