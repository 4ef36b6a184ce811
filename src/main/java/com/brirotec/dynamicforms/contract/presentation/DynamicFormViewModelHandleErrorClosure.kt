/*
 * Handles a thrown error in two steps: it clears the general loading flag in state, then posts a
 * ShowErrorDialog side effect that wraps the throwable in a ResultState.Error.
 */
package com.brirotec.dynamicforms.contract.presentation

import com.brirotec.shared.commons.state.ResultState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DynamicFormViewModelHandleErrorClosure(
    private val throwable: Throwable,
) : suspend (SimpleSyntax<DynamicFormState, DynamicFormEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DynamicFormState, DynamicFormEffect>) {
        syntax.reduce {
            state.copy(isLoadingGeneral = false)
        }
        // Posted after the reduce, so the effect is emitted once the loading flag is already
        // false.
        syntax.postSideEffect(
            DynamicFormEffect.ShowErrorDialog(
                ResultState.Error(
                    exception = throwable
                )
            )
        )
    }
}
