/*
 * An Orbit intent step that reads the current sale header and posts a NavigateToTrainingMaterial
 * side effect with its training and banner material; it leaves the state unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesReportAdditionalQuestionsViewModelTrainingMaterialActionClosure :
    suspend (SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) {
        // orEmpty replaces a null training or banner material with an empty value, so the effect
        // is still built when the header has neither.
        val effect = SalesReportAdditionalQuestionsEffect.NavigateToTrainingMaterial(
            syntax.state.saleHeader.trainingMaterial.orEmpty(),
            syntax.state.saleHeader.bannerMaterial.orEmpty()
        )
        // The effect is posted once for each call and is read by whoever collects this container's
        // side effects.
        syntax.postSideEffect(effect)
    }
}
