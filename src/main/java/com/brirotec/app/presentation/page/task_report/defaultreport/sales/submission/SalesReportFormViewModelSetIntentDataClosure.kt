/*
 * Loads the values given when the sales report form opens into its state: date, schedule and work
 * location go into a new stock header. Shift, branch, partner, partner attendance and the
 * save-as-draft flag are copied to their own fields.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.uimodel.StockHeaderModel
import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportFormViewModelSetIntentDataClosure(
  private val date: Date?,
  private val schedule: String?,
  private val workLocation: String?,
  private val shiftId: Int,
  private val branchId: Int,
  private val partnerId: Int?,
  private val partnerAttendanceId: Int?,
  private val isEnableSaveAsDraft: Boolean
) : suspend (SimpleSyntax<SalesReportState, SalesReportEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) {
    syntax.reduce {
      state.copy(
        stockHeader = StockHeaderModel(
          forDate = date,
          schedule = schedule,
          location = workLocation
        ),
        shiftId = shiftId,
        branchId = branchId,
        partnerId = partnerId,
        partnerAttendanceId = partnerAttendanceId,
        isEnableSaveAsDraft = isEnableSaveAsDraft
      )
    }
  }
}
