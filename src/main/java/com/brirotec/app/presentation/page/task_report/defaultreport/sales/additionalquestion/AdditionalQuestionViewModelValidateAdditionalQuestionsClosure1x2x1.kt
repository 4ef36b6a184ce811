/*
 * Reducer that stores the given answers as a JSON string in state and clears the save button's
 * loading flag.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import com.google.gson.Gson
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class AdditionalQuestionViewModelValidateAdditionalQuestionsClosure1x2x1(
    private val answer: Map<String, Any?>,
) : (SimpleContext<AdditionalQuestionState>) -> AdditionalQuestionState {

    override fun invoke(context: SimpleContext<AdditionalQuestionState>): AdditionalQuestionState {
        // A new Gson instance serializes the map, so answers {"q1": "yes"} become the string
        // {"q1":"yes"}.
        val answerJson = Gson().toJson(answer)

        return context.state.copy(
            isLoadingButtonSave = false,
            additionalAnswers = answerJson,
        )
    }

}
