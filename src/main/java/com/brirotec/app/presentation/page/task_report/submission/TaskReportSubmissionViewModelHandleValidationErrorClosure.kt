package com.brirotec.app.presentation.page.task_report.submission

import android.content.Context
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import com.brirotec.app.core.extension.data_type.generateErrorValue
import com.brirotec.app.core.extension.data_type.getKey
import com.brirotec.app.core.extension.data_type.substringAfterFirst
import com.brirotec.app.core.extension.data_type.substringBeforeFirst
import net.jimblackler.jsonschemafriend.ListValidationException
import net.jimblackler.jsonschemafriend.SchemaException
import net.jimblackler.jsonschemafriend.StandardGenerationException
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Tracks the validation error and attaches field-by-field error messages
 * from the schema exception to the views of the section.
 */
internal class TaskReportSubmissionViewModelHandleValidationErrorClosure(
    private val exception: SchemaException,
    private val section: DynamicViewSectionModel?,
    private val viewModel: TaskReportSubmissionViewModel,
    private val context: Context
) : suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {

    /**
     * Only the two exception types below patch the section; any other SchemaException just posts
     * the tracking effect and leaves the state untouched.
     */
    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        // Track the occurrence of the validation error.
        syntax.postSideEffect(TaskReportSubmissionEffect.TrackValidateError(exception))

        // Copy the current section to modify error values without changing the original state directly.
        val newSection = section?.copy()

        // Check if the exception contains multiple validation errors.
        if (exception is ListValidationException) {
            // associateBy keeps the last error per key, so when one field has several errors only
            // the final one is shown; a null key groups every keyless error under null, which
            // matches no view.
            val errors = exception.errors

            // Match each error to its corresponding UI component within the section model.
            val mapKeyToError = errors.associateBy({ error ->
                val key = error.getKey()

                // Errors at the first level of a root-array carry the item index as key, so take the key from the uri
                if (key?.toIntOrNull() != null) {
                    // Example: for an error at "#/address/street" on a root array, the key is
                    // taken as "address", the segment right after "#/".
                    return@associateBy error.uri.toString().substringAfterFirst("#/")
                        ?.substringBeforeFirst("/")
                }

                // Non-numeric keys, including null, are used as they are.
                key
            }, { it })

            // Assign specific error messages to UI components based on the mapped errors.
            newSection?.dynamicViews?.forEach { viewModel ->
                val error = mapKeyToError[viewModel.key]

                // If an error is found, set its value.
                // If the error is due to a missing required field, set a generic "cannot be empty" message.
                viewModel.errorValue = error?.let {
                    // A required field with no answer gets the generic empty message instead of
                    // the schema text, whatever the error says.
                    if (viewModel.newValue == null && viewModel.component.isRequired) {
                        val errorValue = context.getString(R.string.text_can_not_be_empty)
                        errorValue
                    } else {
                        // Fields whose key has no mapped error get a null errorValue, which clears
                        // any earlier message.
                        generateErrorValue(it, context, viewModel.component.title)
                    }
                }
            }

            // Update the current section with the specific validation error details.
            viewModel.updateCurrentSection(newSection)

        } else if (exception is StandardGenerationException) {
            // No specific error message is available here, so a generic localized message is shown instead.
            // Clear any previous errors associated with the section.
            viewModel.resetErrorInSection(section)

            // Extract the key from the instance location of each schema error (third path segment)
            // to identify the failing UI component.
            val schemaErrors = exception.standardOutput["errors"] as Iterable<*>
            // Entries that are not maps give null and entries without a usable location give "",
            // so keys may hold null or empty strings that match no real view key.
            val keys = schemaErrors.map {
                // Example: an instanceLocation of "/section/name" splits into ["", "section",
                // "name"], so index 2 gives "name".
                if (it is LinkedHashMap<*, *>) {
                    (it["instanceLocation"] as? String)?.split("/")?.getOrNull(2).orEmpty()
                } else null
            }

            // Find that UI component within the current section and attach a localized error message to it.
            syntax.state.sectionsState.getOrNull(syntax.state.selectedSectionIndex)
                ?.dynamicViews
                ?.find { it.key in keys }
                ?.apply { errorValue = context.getString(R.string.text_invalid_question_format) }

            // Update the current section to reflect the newly patched error state.
            viewModel.updateCurrentSection(newSection)
        }
    }
}
