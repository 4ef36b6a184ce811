/*
 * An Orbit intent step, written as a suspend function object, that puts a SummaryUiModel into the
 * screen state in place of the old summary.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import com.brirotec.app.data.uimodel.SummaryUiModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SalesReportAdditionalQuestionsViewModelSetSummaryClosure(
    private val summary: SummaryUiModel
) : suspend (SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) -> Unit {
    /**
     * Runs inside an Orbit intent; the summary is fixed when the object is built, not read at run
     * time.
     */
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) {
        // Every other field is copied from the state current when reduce runs.
        syntax.reduce { state.copy(summary = summary) }
    }
}
