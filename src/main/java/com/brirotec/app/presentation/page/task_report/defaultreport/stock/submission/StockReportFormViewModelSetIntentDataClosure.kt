/*
 * Builds the report header from the date, schedule and work location, then puts it and the shift,
 * branch, partner, attendance ids and the draft flag onto the form state in one reduce. State
 * fields not listed keep their values.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.uimodel.StockHeaderModel
import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockReportFormViewModelSetIntentDataClosure(
    private val reportDate: Date?,
    private val schedule: String?,
    private val workLocation: String?,
    private val shiftId: Int?,
    private val branchId: Int?,
    private val partnerId: Int?,
    private val partnerAttendanceId: Int?,
    private val isEnableSaveAsDraft: Boolean,
) : suspend (SimpleSyntax<StockReportFormState, StockReportFormEffect>) -> Unit {
    override suspend fun invoke(intent: SimpleSyntax<StockReportFormState, StockReportFormEffect>) {
        intent.reduce {
            // The header is built new, not merged with the old one, so a null argument clears that
            // header field.
            val header = StockHeaderModel(forDate = reportDate, schedule = schedule, location = workLocation)

            state.copy(
                shiftId = shiftId,
                branchId = branchId,
                stockHeader = header,
                partnerId = partnerId,
                partnerAttendanceId = partnerAttendanceId,
                isEnableSaveAsDraft = isEnableSaveAsDraft
            )
        }
    }
}
