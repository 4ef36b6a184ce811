/*
 * Reducer that clears the save button's loading flag and leaves the stored answers and all other
 * fields unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object AdditionalQuestionViewModelValidateAdditionalQuestionsClosure1x3x1 :
    (SimpleContext<AdditionalQuestionState>) -> AdditionalQuestionState {

    override fun invoke(context: SimpleContext<AdditionalQuestionState>): AdditionalQuestionState {
        // Unlike the answer storing reducer, this copy leaves additionalAnswers untouched.
        return context.state.copy(
            isLoadingButtonSave = false,
        )
    }

}
