/*
 * Replaces the whole screen state with a given one. It then refreshes the value held by each
 * camera and file question so their view holders show it.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.core.common.dynamic_view.base.ViewHolderType
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Orbit: Put state for re assignment to ui.
 * */
internal class TaskReportSubmissionViewModelPutStateClosure(
    private val newState: TaskReportSubmissionState,
    private val viewModel: TaskReportSubmissionViewModel,
) : suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        // The reduce runs first. The loop then mutates the dynamic view objects in place, after
        // they are already part of the published state.
        syntax.reduce { newState }

        // For update view holder value.
        newState.sectionsState.forEach { sectionsState ->
            sectionsState.dynamicViews?.forEach { dynamicViewModel ->
                if (
                    dynamicViewModel.type == ViewHolderType.CAMERA ||
                    dynamicViewModel.type == ViewHolderType.FILE
                ) {
                    // Sections with null dynamicViews are skipped, and other question types keep
                    // their newValue unchanged.
                    dynamicViewModel.newValue =
                        viewModel.castingValueFileViewHolder(
                            question = dynamicViewModel,
                        )
                }
            }
        }
    }
}
