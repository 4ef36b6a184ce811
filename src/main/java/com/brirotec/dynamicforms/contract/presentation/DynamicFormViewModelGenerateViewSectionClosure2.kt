/*
 * Stores a schema version and question schema in the form state through a single Orbit reduce,
 * leaving all other state fields unchanged.
 */
package com.brirotec.dynamicforms.contract.presentation

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DynamicFormViewModelGenerateViewSectionClosure2(
    private val version: String,
    private val questionSchema: Map<String, Any>,
) : suspend (SimpleSyntax<DynamicFormState, DynamicFormEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DynamicFormState, DynamicFormEffect>) {
        // Both values are captured at construction, so the reducer writes exactly what the caller
        // passed in.
        syntax.reduce {
            state.copy(
                schemaVersion = version,
                questionSchema = questionSchema,
            )
        }
    }
}
