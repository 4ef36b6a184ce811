/*
 * Stores optional supporting files, a reference code and notes in the summary state, and records
 * whether any of them was given. Runs as a suspending Orbit intent body that performs a single
 * reduce.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportSummaryViewModelSetSupportingDataClosure(
    private val files: ArrayList<FileViewHolderV2Model>?,
    private val referenceCode: String?,
    private val notes: String?
) : suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        // True when no files, reference code or notes were given
        var isEmpty = false
        // Null and empty count alike: for example, no files, a null reference code and an empty
        // notes string still make isEmpty true.
        if (files.isNullOrEmpty() && referenceCode.isNullOrEmpty() && notes.isNullOrEmpty()) {
            isEmpty = true
        }
        syntax.reduce {
            // The inputs are stored as passed even when empty, so a null file list stays null.
            state.copy(
                isHaveSupportingData = !isEmpty,
                supportingFiles = files,
                supportingReferenceCode = referenceCode,
                supportingNotes = notes
            )
        }
    }
}
