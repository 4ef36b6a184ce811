/*
 * Posts a one-off effect that navigates to training material, passing the banner URL and training
 * HTML from the current task report detail.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Orbit: Navigate to [TaskReportSubmissionEffect.NavigateToTrainingMaterial].
 * */
internal class TaskReportSubmissionViewModelNavigateToTrainingMaterialClosure :
    suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        with(syntax) {
            // If taskReportDetail is null, both fields are null, but the effect is still posted.
            postSideEffect(
                TaskReportSubmissionEffect.NavigateToTrainingMaterial(
                    banner = state.taskReportDetail?.bannerImageUrl,
                    descHtml = state.taskReportDetail?.trainingMaterial,
                )
            )
        }
    }
}
