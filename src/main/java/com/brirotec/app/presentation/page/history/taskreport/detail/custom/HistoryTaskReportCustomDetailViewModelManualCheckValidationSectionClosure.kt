/*
 * Checks the required questions of a section on the client, stores the section, and when no error
 * remains asks for remote validation of the section.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import android.content.Context
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class HistoryTaskReportCustomDetailViewModelManualCheckValidationSectionClosure(
    private val section: DynamicViewSectionModel?,
    private val viewModel: HistoryTaskReportCustomDetailViewModel,
    private val context: Context
) : suspend (SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) {
        val newSection = section?.copy()
        // Every question is re-evaluated, so an old error is cleared once the answer is filled in
        // or the question is not required.
        newSection?.dynamicViews?.forEach {
            if (it.component.isRequired && viewModel.isEmptyAnswer(it.newValue)) {
                it.errorValue = context.getString(R.string.text_can_not_empty)
            } else {
                it.errorValue = null
            }
        }
        viewModel.updateCurrentSection(newSection)
        // The effect is posted only after the section is stored and only when no question has a
        // non-empty error; a null section or question list posts nothing.
        if (newSection?.dynamicViews?.any { data -> !data.errorValue.isNullOrEmpty() }?.not() == true) {
            syntax.run {
                postSideEffect(HistoryTaskReportCustomDetailEffect.ValidateSectionToRemote)
            }
        }
    }
}
