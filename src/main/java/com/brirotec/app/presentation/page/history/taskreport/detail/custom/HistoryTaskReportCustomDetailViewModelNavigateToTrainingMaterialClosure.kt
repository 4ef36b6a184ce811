/*
 * Orbit intent body that reads the current state and posts a side effect to open training
 * material, carrying the report detail's banner image URL and training material.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class HistoryTaskReportCustomDetailViewModelNavigateToTrainingMaterialClosure :
    suspend (SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) {
        // When taskReportDetail is null both arguments are null, but the effect is still posted.
        syntax.postSideEffect(
            HistoryTaskReportCustomDetailEffect.NavigateToTrainingMaterial(
                syntax.state.taskReportDetail?.bannerImageUrl,
                syntax.state.taskReportDetail?.trainingMaterial,
            )
        )
    }
}
