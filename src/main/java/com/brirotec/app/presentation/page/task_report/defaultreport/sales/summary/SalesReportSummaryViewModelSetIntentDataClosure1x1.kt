/*
 * Sets up the sales report summary state from the data the screen was opened with, as a reducer
 * function that an Orbit reduce block can call. It reads the current state from the context and
 * returns a copy with thirteen fields replaced.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.domain.model.DraftTaskReport
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Each constructor value is captured once and written exactly as given, so a nullable one such as
 * draft or shiftId puts null into the state when absent.
 */
internal class SalesReportSummaryViewModelSetIntentDataClosure1x1(
    private val sessionId: String,
    private val productSelected: ArrayList<SkuDetailUIModel>,
    private val branchId: Int,
    private val stockHeader: StockHeaderModel,
    private val draft: DraftTaskReport?,
    private val workLocation: String?,
    private val schedule: String?,
    private val shiftId: Int?,
    private val partnerId: Int?,
    private val partnerAttendanceId: Int?,
    private val isEnableSaveAsDraft: Boolean,
    private val isEditReportDate: Boolean,
    private val additionalQuestionsAnswers: Map<String, Any>?
) : (SimpleContext<SalesReportSummaryState>) -> SalesReportSummaryState {

    override fun invoke(reduce: SimpleContext<SalesReportSummaryState>): SalesReportSummaryState {
        // Fields not named here keep their current values; stockHeader is stored under the name
        // saleHeader.
        return reduce.state.copy(
            sessionId = sessionId,
            productSelected = productSelected,
            branchId = branchId,
            saleHeader = stockHeader,
            draft = draft,
            workLocation = workLocation,
            schedule = schedule,
            shiftId = shiftId,
            partnerId = partnerId,
            partnerAttendanceId = partnerAttendanceId,
            isEnableSaveAsDraft = isEnableSaveAsDraft,
            isEditReportDate = isEditReportDate,
            additionalQuestionsAnswers = additionalQuestionsAnswers
        )
    }
}
