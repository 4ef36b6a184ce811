/*
 * Reducer that returns a copy of the state with isLoadingGeneral set to true; the sibling reducers
 * set it back to false.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object AdditionalQuestionViewModelGetJsonSchemaRefClosure1x1x1 :
    (SimpleContext<AdditionalQuestionState>) -> AdditionalQuestionState {
    override fun invoke(reduce: SimpleContext<AdditionalQuestionState>): AdditionalQuestionState {
        return reduce.state.copy(isLoadingGeneral = true)
    }
}
