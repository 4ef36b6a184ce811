/*
 * Replaces the whole additional question list in state with the given list, leaving every other
 * state field as it is.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AdditionalQuestionViewModelUpdateAdditionalQuestionsClosure(
    private val additionalQuestions: List<BaseViewHolderModel>,
) : suspend (SimpleSyntax<AdditionalQuestionState, AdditionalQuestionEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AdditionalQuestionState, AdditionalQuestionEffect>) {
        // Nothing is merged: an empty list clears the questions, and any question missing from the
        // given list is dropped.
        syntax.reduce {
            state.copy(
                additionalQuestions = additionalQuestions,
            )
        }
    }

}
