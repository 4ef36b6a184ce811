/*
 * A stateless callback receiving a string id and a DigitalFormType, both unused; each invocation
 * simply returns Unit.
 */
package com.brirotec.app.presentation.page.history.taskreport

import com.brirotec.app.domain.model.DigitalFormType

internal object HistoryTaskReportScreenTaskReportItemBranchPendingApprovalPreviewClosure : (String, DigitalFormType) -> Unit {
    override fun invoke(id: String, formType: DigitalFormType) = Unit
}
