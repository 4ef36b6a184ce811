/*
 * A singleton callback taking two Date values that ignores both and returns Unit.
 */
package com.brirotec.app.presentation.page.history.taskreport

import java.util.Date

internal object HistoryTaskReportScreenHistoryTaskReportScreenPreviewClosure : (Date, Date) -> Unit {
    override fun invoke(date: Date, date2: Date) = Unit
}
