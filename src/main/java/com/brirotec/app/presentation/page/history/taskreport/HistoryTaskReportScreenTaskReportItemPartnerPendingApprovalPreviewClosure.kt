/*
 * A singleton handler for an id and DigitalFormType pair that reads neither value and performs no
 * work when invoked.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.domain.model.DigitalFormType

internal object HistoryTaskReportScreenTaskReportItemPartnerPendingApprovalPreviewClosure : (String, DigitalFormType) -> Unit {
    override fun invoke(id: String, formType: DigitalFormType) = Unit
}
