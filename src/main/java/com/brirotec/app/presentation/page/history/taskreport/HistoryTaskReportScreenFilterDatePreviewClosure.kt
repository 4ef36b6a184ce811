/*
 * Provides a callback that takes two Date values, ignores both, and returns Unit.
 */
package com.brirotec.app.presentation.page.history.taskreport

import java.util.Date

internal object HistoryTaskReportScreenFilterDatePreviewClosure : (Date, Date) -> Unit {
    override fun invoke(date: Date, date2: Date) = Unit
}
