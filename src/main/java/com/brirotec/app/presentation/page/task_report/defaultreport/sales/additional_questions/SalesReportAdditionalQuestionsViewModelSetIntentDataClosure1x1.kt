/*
 * Builds an Orbit reducer that copies data received by the screen into its state, replacing
 * thirteen fields and keeping the rest from the current state. The stock header is stored as
 * saleHeader, which the draft save later reads for the task id, form id, location, schedule, title
 * and report date.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.data.uimodel.StockHeaderModel
import com.brirotec.app.data.uimodel.SummaryUiModel
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.dynamicforms.model.UiJsonSchemaModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * The values are fixed when the instance is built and applied only when Orbit calls invoke.
 */
internal class SalesReportAdditionalQuestionsViewModelSetIntentDataClosure1x1(
    private val branchId: Int,
    private val stockHeader: StockHeaderModel,
    private val draft: DraftTaskReport?,
    private val workLocation: String?,
    private val schedule: String?,
    private val shiftId: Int?,
    private val partnerId: Int?,
    private val partnerAttendanceId: Int?,
    private val isEnableSaveAsDraft: Boolean,
    private val jsonSchemaModel: UiJsonSchemaModel?,
    private val productSelected: ArrayList<SkuDetailUIModel>,
    private val sessionId: String?,
    private val summary: SummaryUiModel?,
) : (SimpleContext<SalesReportAdditionalQuestionsState>) -> SalesReportAdditionalQuestionsState {
    /**
     * Null values such as draft or summary overwrite what the state held.
     */
    override fun invoke(
        stateContext: SimpleContext<SalesReportAdditionalQuestionsState>,
    ): SalesReportAdditionalQuestionsState = stateContext.state.copy(
        branchId = branchId,
        saleHeader = stockHeader,
        draft = draft,
        workLocation = workLocation,
        schedule = schedule,
        shiftId = shiftId,
        partnerId = partnerId,
        partnerAttendanceId = partnerAttendanceId,
        isEnableSaveAsDraft = isEnableSaveAsDraft,
        jsonSchemaModel = jsonSchemaModel,
        productSelected = productSelected,
        sessionId = sessionId,
        summary = summary,
    )
}
