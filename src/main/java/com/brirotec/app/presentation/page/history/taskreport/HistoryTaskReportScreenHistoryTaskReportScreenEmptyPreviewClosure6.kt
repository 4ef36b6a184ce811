/*
 * An empty no-argument callback; invoking it has no effect at all.
 */
package com.brirotec.app.presentation.page.history.taskreport

internal object HistoryTaskReportScreenHistoryTaskReportScreenEmptyPreviewClosure6 : () -> Unit {
	override fun invoke() {

	}
}
