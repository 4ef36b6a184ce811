/*
 * Stores the given session id in the form state through an Orbit reduce. A null id clears any
 * stored one.
 */
package com.brirotec.dynamicforms.contract.presentation

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DynamicFormViewModelSetSessionIdClosure(
    private val sessionId: String?
) : suspend (SimpleSyntax<DynamicFormState, DynamicFormEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<DynamicFormState, DynamicFormEffect>) {
        syntax.reduce {
            state.copy(
                sessionId = sessionId
            )
        }
    }
}
