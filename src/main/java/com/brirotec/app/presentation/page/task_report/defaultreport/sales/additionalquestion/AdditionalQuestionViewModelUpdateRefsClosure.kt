/*
 * Sets one ref value under the given key in state, keeping every other entry of the refs map.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AdditionalQuestionViewModelUpdateRefsClosure(
    private val keyRef: String,
    private val newValue: String,
) : suspend (SimpleSyntax<AdditionalQuestionState, AdditionalQuestionEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AdditionalQuestionState, AdditionalQuestionEffect>) {
        // Works on a copy so the current state's map is not changed; an existing value under the
        // same key is overwritten.
        val currentRef = syntax.state.refs.toMutableMap()
        currentRef[keyRef] = newValue

        syntax.reduce {
            state.copy(
                refs = currentRef,
            )
        }
    }

}
