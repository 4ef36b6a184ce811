/*
 * Gathers the user's edited SKUs and forwards them with the report context. Entries whose sale is
 * zero are dropped. The rest travel in one Forward effect with the branch, header, session, shift,
 * draft, partner and answer data taken from the current state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesReportFormViewModelGetSkusEditClosure : suspend (SimpleSyntax<SalesReportState, SalesReportEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) {
        // A copy is filtered, so removing zero-sale entries leaves the state's edit map untouched.
        val skus = syntax.state.hasEdited.toMutableMap()
        // Only SKUs with a recorded sale are forwarded
        skus.entries.removeIf { it.value.sale == 0 }
        syntax.postSideEffect(
            SalesReportEffect.Forward(
                skus = skus.values,
                branchId = syntax.state.branchId,
                stockHeader = syntax.state.stockHeader,
                sessionId = syntax.state.sessionId,
                shiftId = syntax.state.shiftId,
                draftTaskReport = syntax.state.draftTaskReport,
                partnerId = syntax.state.partnerId,
                partnerAttendanceId = syntax.state.partnerAttendanceId,
                isEnableSaveAsDraft = syntax.state.isEnableSaveAsDraft,
                taskReportDetail = syntax.state.taskReportDetail,
                additionalQuestionsAnswers = syntax.state.additionalQuestionsAnswers
            )
        )
    }
}
