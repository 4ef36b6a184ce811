/*
 * Asks the screen to show the leave confirmation dialog by posting a side effect, without changing
 * state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesReportFormViewModelShowDialogLeaveConfirmationClosure :
  suspend (SimpleSyntax<SalesReportState, SalesReportEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) {
    syntax.postSideEffect(
      SalesReportEffect.ShowDialogLeaveConfirmation(isEnableSaveAsDraft = syntax.state.isEnableSaveAsDraft)
    )
  }
}
