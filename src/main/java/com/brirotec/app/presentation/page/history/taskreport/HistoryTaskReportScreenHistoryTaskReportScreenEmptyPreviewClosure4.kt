/*
 * A no-op callback that takes an id and a DigitalFormType and ignores both.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.domain.model.DigitalFormType

internal object HistoryTaskReportScreenHistoryTaskReportScreenEmptyPreviewClosure4 : (String, DigitalFormType) -> Unit {
	override fun invoke(id: String, formType: DigitalFormType) {

	}
}
