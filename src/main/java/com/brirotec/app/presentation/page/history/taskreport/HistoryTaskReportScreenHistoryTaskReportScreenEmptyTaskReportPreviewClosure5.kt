/*
 * A do-nothing handler with no parameters; its body is empty.
 */
package com.brirotec.app.presentation.page.history.taskreport

internal object HistoryTaskReportScreenHistoryTaskReportScreenEmptyTaskReportPreviewClosure5 : () -> Unit{
	override fun invoke() {

	}

}
