/*
 * Copies the summary part of a SummaryUiModel into the sales report state: supporting files,
 * reference code and notes, and the total price paid with its notes.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.uimodel.SummaryUiModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportFormViewModelSetSummaryClosure(
  private val summary: SummaryUiModel
) : suspend (SimpleSyntax<SalesReportState, SalesReportEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) {
    syntax.reduce {
      // Only these five fields change, while items, filters and header keep their current values.
      state.copy(
        supportingFiles = summary.supportingFiles,
        supportingReferenceCode = summary.supportingReferenceCode,
        supportingNotes = summary.supportingNotes,
        totalPricePaid = summary.totalPricePaid,
        totalPricePaidNotes = summary.totalPricePaidNotes
      )
    }
  }
}
