/*
 * Reducer that marks the save button as loading, keeping every other state field unchanged.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object AdditionalQuestionViewModelValidateAdditionalQuestionsClosure1x1x1 :
    (SimpleContext<AdditionalQuestionState>) -> AdditionalQuestionState {

    override fun invoke(context: SimpleContext<AdditionalQuestionState>): AdditionalQuestionState {
        // Holds no data of its own, so one shared object serves every call.
        return context.state.copy(
            isLoadingButtonSave = true,
        )
    }

}
