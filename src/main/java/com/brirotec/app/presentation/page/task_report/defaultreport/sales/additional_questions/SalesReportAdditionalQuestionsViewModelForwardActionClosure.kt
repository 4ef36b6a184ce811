/*
 * Packs the selected products, sale header, branch, session, shift, draft, partner and
 * save-as-draft flag from the current state into a Forward side effect and posts it. The state is
 * not changed.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesReportAdditionalQuestionsViewModelForwardActionClosure :
    suspend (SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) {
        // Reading the state once means every field of the effect comes from the same state
        // snapshot.
        val state = syntax.state
        // saleHeader is passed under the parameter name stockHeader.
        val forward = SalesReportAdditionalQuestionsEffect.Forward(
            skus = state.productSelected,
            branchId = state.branchId,
            stockHeader = state.saleHeader,
            sessionId = state.sessionId,
            shiftId = state.shiftId,
            draftTaskReport = state.draft,
            partnerId = state.partnerId,
            partnerAttendanceId = state.partnerAttendanceId,
            isEnableSaveAsDraft = state.isEnableSaveAsDraft
        )

        syntax.postSideEffect(forward)
    }
}
