/*
 * Provides a callback that takes two Date values, ignores both, and does nothing.
 */
package com.brirotec.app.presentation.page.history.taskreport

import java.util.Date

internal object HistoryTaskReportScreenDateAndStatusFilterSectionPreviewClosure : (Date, Date) -> Unit {
    override fun invoke(date: Date, date2: Date) = Unit
}
