/*
 * Stores the supporting files, reference code and notes given at construction into the summary
 * state when run as an Orbit intent body, and derives a flag telling whether any of them carries
 * content.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockReportSummaryViewModelSetSupportingDataClosure(
    private val files: ArrayList<FileViewHolderV2Model>?,
    private val referenceCode: String?,
    private val notes: String?,
) : suspend (SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<StockReportSummaryState, StockReportSummaryEffect>) {
        with(syntax) {
            // The flag is false only when all three are null or empty; for example, notes "x" with
            // no files and no reference code still sets isHaveSupportingData to true.
            val isSupportingDataEmpty = files.isNullOrEmpty().and(referenceCode.isNullOrEmpty())
                .and(notes.isNullOrEmpty())

            reduce {
                state.copy(
                    supportingFiles = files,
                    supportingReferenceCode = referenceCode,
                    supportingNotes = notes,
                    isHaveSupportingData = !isSupportingDataEmpty,
                )
            }
        }
    }
}
