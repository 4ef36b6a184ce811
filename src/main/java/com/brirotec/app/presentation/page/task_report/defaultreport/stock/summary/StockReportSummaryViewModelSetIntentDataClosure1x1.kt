/*
 * A reducer that writes the screen's incoming data into the summary state. It captures the values
 * in its constructor and, when Orbit invokes it, returns a copy of the current state with those
 * fields replaced.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.domain.model.DraftTaskReport
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Every captured value is written as given, so a null here overwrites any value already held in
 * state.
 */
internal class StockReportSummaryViewModelSetIntentDataClosure1x1(
    private val sessionId: String,
    private val productSelected: ArrayList<SkuDetailUIModel>,
    private val branchId: Int?,
    private val stockHeader: StockHeaderModel,
    private val draft: DraftTaskReport?,
    private val workLocation: String?,
    private val schedule: String?,
    private val shiftId: Int?,
    private val partnerId: Int?,
    private val partnerAttendanceId: Int?,
    private val isEnableSaveAsDraft: Boolean,
    private val isEditReportDate: Boolean
) : (SimpleContext<StockReportSummaryState>) -> StockReportSummaryState {

    /**
     * Twelve fields are replaced, and every other state field keeps its current value.
     */
    override fun invoke(reduce: SimpleContext<StockReportSummaryState>): StockReportSummaryState =
        reduce.state.copy(
            sessionId = sessionId,
            productSelected = productSelected,
            branchId = branchId,
            stockHeader = stockHeader,
            draft = draft,
            workLocation = workLocation,
            schedule = schedule,
            shiftId = shiftId,
            partnerId = partnerId,
            partnerAttendanceId = partnerAttendanceId,
            isEnableSaveAsDraft = isEnableSaveAsDraft,
            isEditReportDate = isEditReportDate
        )
}
