/*
 * Reducer identical in effect to 1x2x1: it returns a copy of the state with isLoadingGeneral
 * cleared to false, a second exit path.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object AdditionalQuestionViewModelGetJsonSchemaRefClosure1x3x1 :
    (SimpleContext<AdditionalQuestionState>) -> AdditionalQuestionState {
    override fun invoke(reduce: SimpleContext<AdditionalQuestionState>): AdditionalQuestionState {
        return reduce.state.copy(isLoadingGeneral = false)
    }
}
