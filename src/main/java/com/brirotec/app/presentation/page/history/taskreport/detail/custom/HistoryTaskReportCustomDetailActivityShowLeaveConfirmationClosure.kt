/*
 * Provides a no-argument function whose call returns Unit and does nothing else.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

internal object HistoryTaskReportCustomDetailActivityShowLeaveConfirmationClosure : () -> Unit {
    override fun invoke() = Unit
}
