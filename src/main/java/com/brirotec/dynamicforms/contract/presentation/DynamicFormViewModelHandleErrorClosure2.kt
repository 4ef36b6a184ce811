/*
 * Handles an error reported as a code and optional payload: it clears the general loading flag,
 * then posts a ShowErrorDialog effect whose ResultState.Error carries the code and data rather
 * than an exception.
 */
package com.brirotec.dynamicforms.contract.presentation

import com.brirotec.shared.commons.state.ResultState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DynamicFormViewModelHandleErrorClosure2(
    private val code: Int,
    private val data: Any?,
) : suspend (SimpleSyntax<DynamicFormState, DynamicFormEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DynamicFormState, DynamicFormEffect>) {
        syntax.reduce {
            state.copy(isLoadingGeneral = false)
        }
        // data may be null and is passed through unchanged.
        syntax.postSideEffect(
            DynamicFormEffect.ShowErrorDialog(
                ResultState.Error(
                    errorCode = code,
                    data = data,
                )
            )
        )
    }
}
