/*
 * Orbit intent body that writes an edited section back into the selected slot of the section list
 * and clears the general loading flag. It then posts ReloadData.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class HistoryTaskReportCustomDetailViewModelUpdateCurrentSectionClosure(
    private val currentSection: DynamicViewSectionModel?,
) : suspend (SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) {
        // This is the list held by the current state, not a copy, so the assignment below changes
        // it before reduce runs.
        val sections: ArrayList<DynamicViewSectionModel> = syntax.state.sectionsState
        // Replace the selected section with the edited one
        currentSection?.let {
            // An out-of-range index skips the replacement, for example index 3 with 3 sections. A
            // null currentSection also skips it.
            if (syntax.state.selectedSectionIndex < sections.size) {
                sections[syntax.state.selectedSectionIndex] = it
            }
        }
        syntax.reduce {
            state.copy(
                isLoadingGeneral = false,
                sectionsState = sections,
            )
        }
        // Posted after reduce, so a collector reacting to ReloadData reads state that already
        // contains the new section.
        syntax.postSideEffect(HistoryTaskReportCustomDetailEffect.ReloadData)
    }
}
