/*
 * Reducer that returns a copy of the state with isLoadingGeneral cleared to false, undoing the
 * flag that the 1x1x1 reducer sets to true.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object AdditionalQuestionViewModelGetJsonSchemaRefClosure1x2x1 :
    (SimpleContext<AdditionalQuestionState>) -> AdditionalQuestionState {
    override fun invoke(reduce: SimpleContext<AdditionalQuestionState>): AdditionalQuestionState {
        return reduce.state.copy(isLoadingGeneral = false)
    }
}
