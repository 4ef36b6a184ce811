/*
 * Applies a JSON reference response to one question of the selected section. It converts the
 * reference's oneOf and anyOf lists to option models, compares them with the question's current
 * options and passes each changed list to the view model. When a list that had entries is
 * replaced, the question's answer is cleared and the method returns early, so the loading flag is
 * reset only on the other paths. The current options are read from state before any update is
 * made.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.core.common.dynamic_view.model.toOptionModel
import com.brirotec.app.data.remote.model.JsonRefResponse
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TaskReportSubmissionViewModelHandleJsonSchemaRefClosure(
    private val questionIndex: Int,
    private val jsonRef: JsonRefResponse?,
    private val viewModel: TaskReportSubmissionViewModel
) : suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {
    override suspend fun invoke(reduce: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        // An out-of-range section or question index gives null current options, so any non-null
        // new list counts as a change.
        val section = reduce.state.sectionsState
            .getOrNull(reduce.state.selectedSectionIndex)?.copy()

        val currentQuestions = section
            ?.dynamicViews

        val currentQuestion = currentQuestions
            ?.getOrNull(questionIndex)

        val currentOneOf = currentQuestion
            ?.component
            ?.oneOf

        val currentAnyOf = currentQuestion
            ?.component
            ?.anyOf


        val newOneOf = jsonRef
            ?.jsonRefOneOf
            ?.toOptionModel()

        val newAnyOf = jsonRef
            ?.jsonRefAnyOf
            ?.toOptionModel()

        if (currentOneOf != newOneOf)
            viewModel.updateOneOf(questionIndex, newOneOf)

        if (currentAnyOf != newAnyOf)
            viewModel.updateAnyOf(questionIndex, newAnyOf)

        // Options changed: a previously populated choice list invalidates the current answer
        if (currentOneOf != newOneOf || currentAnyOf != newAnyOf) {
            if (!currentOneOf.isNullOrEmpty()) {
                viewModel.updateNewValue(questionIndex, null)

                return
            }

            if (!currentAnyOf.isNullOrEmpty()) {
                viewModel.updateNewValue(questionIndex, null)
                return
            }
        }

        // Reached when nothing changed or each replaced list was null or empty.
        reduce.reduce { state.copy(isLoadingGeneral = false) }
    }
}
