/*
 * A do-nothing handler for a pair of Date values; it returns without reading either one.
 */
package com.brirotec.app.presentation.page.history.taskreport

import java.util.Date

internal object HistoryTaskReportScreenHistoryTaskReportScreenEmptyTaskReportPreviewClosure : (Date, Date) -> Unit{
	override fun invoke(date: Date, date2: Date) {

	}

}
