/*
 * Reducer that fills the form state from a stored draft and clears the loading flag. When
 * draftStock is null, the draft-derived fields become null and location and schedule become empty
 * strings. forDate stays null when there is no report date or formatReportDate returns null.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.local.entity.DraftStockEntity
import com.brirotec.app.data.mapper.toDraftHeaderModel
import com.brirotec.app.data.mapper.toDraftTaskReport
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class StockReportFormViewModelFetchTaskDetailFromDraftClosure1x2x3(
    private val draftStock: DraftStockEntity?,
    private val formatLastUpdate: (String) -> Date,
    private val formatReportDate: (String) -> Date?,
    private val stockEdit: Map<Int, SkuDetailUIModel>,
    private val newSku: List<SkuDetailUIModel>?
) : (SimpleContext<StockReportFormState>) -> StockReportFormState {
    override fun invoke(context: SimpleContext<StockReportFormState>): StockReportFormState {
        // The forward button is enabled only when stockEdit has an entry, and the same map becomes
        // hasEdited; for example, an empty map disables forward and leaves hasEdited empty. A null
        // newSku gives an empty newItems list.
        return context.state.copy(
            isLoading = false,
            draftHeader = draftStock?.toDraftHeaderModel(formatLastUpdate),
            stockHeader = context.state.stockHeader.copy(
                location = draftStock?.draft?.work_location
                    ?: "",
                schedule = draftStock?.draft?.schedule ?: "",
                forDate = draftStock?.draft?.report_date?.let(formatReportDate)
            ),
            isButtonForwardEnable = stockEdit.isNotEmpty(),
            draftStock = draftStock?.draft?.toDraftTaskReport(),
            newItems = newSku ?: emptyList(),
            hasEdited = stockEdit,
            draftStockReportId = draftStock?.draftStockReport?.stockReport?.id
        )
    }
}
