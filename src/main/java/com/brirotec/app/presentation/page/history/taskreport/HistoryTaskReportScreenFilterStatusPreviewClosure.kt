/*
 * Provides a callback with no arguments whose invocation has no effect at all.
 */
package com.brirotec.app.presentation.page.history.taskreport

internal object HistoryTaskReportScreenFilterStatusPreviewClosure : () -> Unit {
    override fun invoke() = Unit
}
