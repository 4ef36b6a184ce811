/*
 * Reports a schema validation failure and routes it to the view model's handler for its exception
 * type, passing a copy of the affected section for the handler to modify. The closure runs as an
 * Orbit intent body. The tracking effect is posted before the type check, so every exception is
 * tracked even when no handler matches.
 */
package com.brirotec.dynamicforms.contract.presentation

import android.content.Context
import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import net.jimblackler.jsonschemafriend.ListValidationException
import net.jimblackler.jsonschemafriend.SchemaException
import net.jimblackler.jsonschemafriend.StandardGenerationException
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * @param section section with error which want to modified
 */
internal class DynamicFormViewModelHandleValidationErrorClosure(
    private val exception: SchemaException,
    private val section: DynamicViewSectionModel?,
    private val viewModel: DynamicFormViewModel,
    private val context: Context
) : suspend (SimpleSyntax<DynamicFormState, DynamicFormEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<DynamicFormState, DynamicFormEffect>) {
        with(viewModel) {
            // track exception
            syntax.postSideEffect(DynamicFormEffect.TrackValidateError(exception))

            val sec = section?.copy()
            // Exception types other than these two are only tracked, and the state is left as it
            // is.
            when (exception) {
                is ListValidationException -> handleListValidationException(context, exception, sec)
                is StandardGenerationException -> handleStandardGenerationException(
                    context,
                    section,
                    exception,
                    sec
                )

                else -> {}
            }
        }
    }
}
