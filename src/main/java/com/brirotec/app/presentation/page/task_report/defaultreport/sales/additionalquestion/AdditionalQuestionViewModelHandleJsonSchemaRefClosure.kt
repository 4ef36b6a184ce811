/*
 * Fills the oneOf and anyOf options of one question's component from a JSON reference response,
 * then passes the question list to the view model.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import com.brirotec.app.core.common.dynamic_view.model.toOptionModel
import com.brirotec.app.data.remote.model.JsonRefResponse

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class AdditionalQuestionViewModelHandleJsonSchemaRefClosure(
    private val questionIndex: Int,
    private val viewModel: AdditionalQuestionViewModel,
    private val jsonRef: JsonRefResponse?,
) : suspend (SimpleSyntax<AdditionalQuestionState, AdditionalQuestionEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AdditionalQuestionState, AdditionalQuestionEffect>) {
        val questions = syntax.state.additionalQuestions
        // getOrNull returns null for an out-of-range index, for example 5 in a three-item list, so
        // nothing is changed.
        val component = questions.getOrNull(questionIndex)?.component
        if (component != null) {
            // A null jsonRef sets both fields to null, which clears any options set earlier.
            component.oneOf = jsonRef?.jsonRefOneOf?.toOptionModel()
            component.anyOf = jsonRef?.jsonRefAnyOf?.toOptionModel()
        }
        // This runs even when nothing was changed, and it passes the same list object that the
        // state holds, now changed in place.
        viewModel.updateAdditionalQuestions(questions)
    }
}
