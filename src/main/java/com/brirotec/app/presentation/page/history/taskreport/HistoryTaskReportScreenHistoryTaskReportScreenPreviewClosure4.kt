/*
 * A singleton callback taking an id string and a DigitalFormType; calling it ignores both
 * arguments and has no effect.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.domain.model.DigitalFormType

internal object HistoryTaskReportScreenHistoryTaskReportScreenPreviewClosure4 : (String, DigitalFormType) -> Unit {
    override fun invoke(id: String, formType: DigitalFormType) = Unit
}
