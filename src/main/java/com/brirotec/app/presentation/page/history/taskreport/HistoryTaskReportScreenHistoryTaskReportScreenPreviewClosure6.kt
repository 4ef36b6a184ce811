/*
 * A singleton () -> Unit handler whose invoke body is empty, so every call is a no-op.
 */
package com.brirotec.app.presentation.page.history.taskreport

internal object HistoryTaskReportScreenHistoryTaskReportScreenPreviewClosure6 : () -> Unit {
    override fun invoke() = Unit
}
