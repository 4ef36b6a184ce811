/*
 * Reducer that serializes the section answers to a JSON string, stores it as additionalAnswers and
 * clears isLoadingButtonSave.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import com.google.gson.Gson

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class AdditionalQuestionViewModelManualCheckValidationClosure1x1(
    private val sectionAnswer: Map<String, Any?>,
) : (SimpleContext<AdditionalQuestionState>) -> AdditionalQuestionState {
    override fun invoke(reduce: SimpleContext<AdditionalQuestionState>): AdditionalQuestionState {
        // Gson leaves out null map values by default, so {a=1, b=null} becomes {"a":1}.
        val json: String = Gson().toJson(sectionAnswer)
        return reduce.state.copy(isLoadingButtonSave = false, additionalAnswers = json)
    }
}
