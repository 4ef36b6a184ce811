/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package com.brirotec.app.presentation.page.history.taskreport

internal object HistoryTaskReportFragmentShowComingSoonTaskReportDialogClosure : () -> Unit {
    override fun invoke() {
    }
}
