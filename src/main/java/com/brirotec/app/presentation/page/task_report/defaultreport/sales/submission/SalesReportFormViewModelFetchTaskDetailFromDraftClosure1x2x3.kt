/*
 * Builds the form state from a saved sales draft. It maps the draft entity into the header,
 * supporting files, notes, reference code and paid totals, and points the existing stock header at
 * the draft's location, schedule and report date. It also stores the passed edits, new SKUs and
 * answers, and clears the loading flag. A null draft leaves the mapped draft fields null and the
 * stock header's location and schedule empty.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.local.entity.DraftSalesEntity
import com.brirotec.app.data.mapper.toDraftHeaderModel
import com.brirotec.app.data.mapper.toDraftTaskReport
import com.brirotec.app.data.mapper.toSupportingDataNotes
import com.brirotec.app.data.mapper.toSupportingDataReference
import com.brirotec.app.data.mapper.toSupportingFiles
import com.brirotec.app.data.mapper.toTotalPaidNotesOrNull
import com.brirotec.app.data.mapper.toTotalPaidOrNull
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SalesReportFormViewModelFetchTaskDetailFromDraftClosure1x2x3(
    private val draftSales: DraftSalesEntity?,
    private val formatLastUpdate: (timeStamp: String) -> Date,
    private val formatReportDate: (reportDate: String) -> Date,
    private val stockEdit: Map<Int, SkuDetailUIModel>,
    private val newSku: List<SkuDetailUIModel>?,
    private val answer: Map<String, Any>?
) : (SimpleContext<SalesReportState>) -> SalesReportState {
    override fun invoke(context: SimpleContext<SalesReportState>): SalesReportState = with(context.state) {
        // This is null when draftSales is null, and formatLastUpdate is handed to the mapper as
        // its String to Date converter.
        val draftHeader = draftSales?.toDraftHeaderModel(formatLastUpdate)
        val supportingFiles = draftSales?.toSupportingFiles()?.toArrayList()
        val supportingNotes = draftSales?.toSupportingDataNotes()
        val supportingRef = draftSales?.toSupportingDataReference()
        // Starting from the stock header already in state means only location, schedule and
        // forDate are replaced, and its other fields carry over.
        val currentStock = stockHeader
        val workLoc = draftSales?.draft?.work_location.orEmpty()
        val schedule = draftSales?.draft?.schedule.orEmpty()
        // formatReportDate runs only when a report date exists, so a missing draft or date leaves
        // forDate null.
        val reportDate = draftSales?.draft?.report_date?.let(formatReportDate)
        val stockDetail = currentStock.copy(
            location = workLoc,
            schedule = schedule,
            forDate = reportDate
        )
        // The forward button is enabled only when edits were passed in: a map with one key gives
        // true, and an empty map gives false.
        val stockEditAvailable = stockEdit.isNotEmpty()

        // A null newSku becomes an empty list, while answer is stored as given, even when it is
        // null.
        copy(
            draftHeader = draftHeader,
            stockHeader = stockDetail,
            isButtonForwardEnable = stockEditAvailable,
            isLoadingGeneral = false,
            draftTaskReport = draftSales?.draft?.toDraftTaskReport(),
            draftTaskSalesReportId = draftSales?.draftSalesReport?.salesReport?.id,
            hasEdited = stockEdit,
            newItems = newSku.orEmpty(),
            totalPricePaid = draftSales?.toTotalPaidOrNull(),
            totalPricePaidNotes = draftSales?.toTotalPaidNotesOrNull(),
            supportingFiles = supportingFiles,
            supportingReferenceCode = supportingRef,
            supportingNotes = supportingNotes,
            additionalQuestionsAnswers = answer
        )
    }
}
