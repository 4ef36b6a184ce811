/*
 * Fills the option lists of one question in the selected section from a resolved JSON reference,
 * then hands that section to the view model to store.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import com.brirotec.app.core.common.dynamic_view.model.toOptionModel
import com.brirotec.app.data.remote.model.JsonRefResponse
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class HistoryTaskReportCustomDetailViewModelHandleJsonSchemaRefClosure(
    private val questionIndex: Int,
    private val viewModel: HistoryTaskReportCustomDetailViewModel,
    private val jsonRef: JsonRefResponse?
) : suspend (SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) {
        // An out-of-range selected index yields null, and that null is still passed to
        // updateCurrentSection.
        val section = syntax.state.sectionsState.getOrNull(syntax.state.selectedSectionIndex)?.copy()
        // An out-of-range questionIndex or a null component leaves the section as it was; a null
        // jsonRef sets both oneOf and anyOf to null.
        section?.dynamicViews?.getOrNull(questionIndex)?.let { dynamicViews ->
            dynamicViews.component?.run {
                oneOf = jsonRef?.jsonRefOneOf?.toOptionModel()
                anyOf = jsonRef?.jsonRefAnyOf?.toOptionModel()
            }
        }
        viewModel.updateCurrentSection(section)
    }
}
