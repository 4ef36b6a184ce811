/*
 * An Orbit intent step, written as a suspend function object, that puts the product list given at
 * construction into the screen state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Keeps the list passed in, and applies it when invoked inside an Orbit intent.
 */
internal class SalesReportAdditionalQuestionsViewModelSetLatestProductSelectedClosure(
    private val productSelected: ArrayList<SkuDetailUIModel>
) : suspend (SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) {
        // reduce builds the new state from the state current at that moment, so only
        // productSelected changes.
        syntax.reduce { state.copy(productSelected = productSelected) }
    }
}
