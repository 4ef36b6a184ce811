/*
 * Orbit intent body that replaces the whole state with a supplied one. It then walks every
 * section's dynamic views and rewrites newValue for camera and file fields through
 * castingValueFileViewHolder.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import com.brirotec.app.core.common.dynamic_view.base.ViewHolderType
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class HistoryTaskReportCustomDetailViewModelPutStateClosure(
    private val newState: HistoryTaskReportCustomDetailState,
    private val model: HistoryTaskReportCustomDetailViewModel,
) : suspend (SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) {
        // The reduce runs first. The views changed below are the same objects held by the reduced
        // state, so they are updated in place rather than through a second reduce.
        syntax.reduce {
            newState
        }
        // Refresh the values of camera and file fields in the new state
        newState.sectionsState.forEach { section ->
            section.dynamicViews?.forEach { view ->
                if (view.type == ViewHolderType.CAMERA
                    || view.type == ViewHolderType.FILE
                ) {
                    // Sections whose dynamicViews is null are skipped, and other view types keep
                    // their existing newValue.
                    view.newValue = model.castingValueFileViewHolder(view)
                }
            }
        }
    }
}
