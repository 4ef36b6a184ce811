/*
 * Handles a JSON schema validation failure. It first posts a tracking side effect, then sends the
 * exception to the view-model handler that matches its subtype, passing the error texts that
 * handler needs.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

import net.jimblackler.jsonschemafriend.ListValidationException
import net.jimblackler.jsonschemafriend.SchemaException
import net.jimblackler.jsonschemafriend.StandardGenerationException
import net.jimblackler.jsonschemafriend.ValidationError

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class AdditionalQuestionViewModelHandleValidationErrorClosure(
    private val exception: SchemaException,
    private val viewModel: AdditionalQuestionViewModel,
    private val additionalQuestions: List<BaseViewHolderModel>,
    private val errorEmpty: String,
    private val generateErrorValue: (String, ValidationError) -> String,
    private val errorInvalidFormat: String
) : suspend (SimpleSyntax<AdditionalQuestionState, AdditionalQuestionEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AdditionalQuestionState, AdditionalQuestionEffect>) {
        // Tracking is posted for every SchemaException before any dispatch, including subtypes
        // that no branch below handles.
        syntax.postSideEffect(AdditionalQuestionEffect.TrackValidateError(exception))
        // Any other SchemaException subtype matches neither branch, so it is only tracked.
        when (exception) {
            is ListValidationException -> {
                // List errors get the empty-field text and the formatter that builds a message
                // from a field name and a ValidationError.
                viewModel.handleListValidationException(
                    exception,
                    additionalQuestions,
                    errorEmpty,
                    generateErrorValue
                )
            }

            is StandardGenerationException -> {
                // The argument order differs from the list handler: questions come first here, and
                // only the invalid-format text is passed.
                viewModel.handleStandardGenerationException(
                    additionalQuestions,
                    exception,
                    errorInvalidFormat
                )
            }
        }
    }
}
