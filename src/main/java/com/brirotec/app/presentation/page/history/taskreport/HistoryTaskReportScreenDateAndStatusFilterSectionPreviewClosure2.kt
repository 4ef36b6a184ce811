/*
 * Provides a callback with no arguments that does nothing and returns Unit.
 */
package com.brirotec.app.presentation.page.history.taskreport

internal object HistoryTaskReportScreenDateAndStatusFilterSectionPreviewClosure2 : () -> Unit {
    override fun invoke() = Unit
}
