/*
 * A do-nothing handler for a String id and a DigitalFormType; neither argument is ever read.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.domain.model.DigitalFormType

internal object HistoryTaskReportScreenHistoryTaskReportScreenEmptyTaskReportPreviewClosure4 : (String, DigitalFormType) -> Unit{
	override fun invoke(id: String, formType: DigitalFormType) {

	}

}
