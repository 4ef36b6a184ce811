/*
 * Asks the screen to show the leave-confirmation dialog, passing the draft flag as it is in state
 * when the effect is posted.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class StockReportFormViewModelShowDialogLeaveConfirmationClosure :
    suspend (SimpleSyntax<StockReportFormState, StockReportFormEffect>) -> Unit {
    override suspend fun invoke(intent: SimpleSyntax<StockReportFormState, StockReportFormEffect>) {
        intent.postSideEffect(StockReportFormEffect.ShowDialogLeaveConfirmation(intent.state.isEnableSaveAsDraft))
    }
}
