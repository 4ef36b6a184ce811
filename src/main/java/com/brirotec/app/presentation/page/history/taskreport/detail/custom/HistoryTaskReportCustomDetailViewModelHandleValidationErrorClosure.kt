/*
 * Turns a JSON schema validation failure into per-question error messages on the selected section.
 * For a list validation failure, each error is mapped to a question key, and every question in the
 * copied section gets either a message or a cleared error. For a standard-output failure, the
 * section's errors are reset, and the first question whose key appears in an error location is
 * marked invalid. Both branches end with updateCurrentSection. Any other exception type matches no
 * branch and changes nothing.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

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

internal class HistoryTaskReportCustomDetailViewModelHandleValidationErrorClosure(
    private val section: DynamicViewSectionModel?,
    private val exception: SchemaException,
    private val viewModel: HistoryTaskReportCustomDetailViewModel,
    private val context: Context
) : suspend (SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) {
        val newSection = section?.copy()
        when (exception) {
            is ListValidationException -> {
                // Builds a map from question key to error; when two errors share a key, toMap
                // keeps the last one.
                val filterValues = exception.errors.map {
                    var validationKey: String? = it.getKey()
                    // A numeric key refers to an array item, so the key is replaced with the first
                    // path segment after "#/" in the error URI.
                    if (validationKey?.toIntOrNull() != null) {
                        val uri = it.uri.toString()
                        val findElement = uri.substringAfterFirst("#/")
                        // instead of taking index of validationKey, just taking first after #/
                        val findValidationElement = findElement?.substringBeforeFirst("/")
                        validationKey = findValidationElement
                    }
                    validationKey to it
                }.toMap()
                newSection?.dynamicViews?.onEach { dynamicView ->
                    val value = filterValues[dynamicView.key]
                    // A question with no matching error gets null, which clears an old message. A
                    // required, unanswered question gets the empty-field text. Any other matching
                    // question gets a message generated from the error and its title.
                    dynamicView.errorValue = value?.run {
                        if (dynamicView.newValue == null && dynamicView.component.isRequired)
                            context.getString(R.string.text_can_not_be_empty)
                        else
                            generateErrorValue(
                                context,
                                dynamicView.component.title
                            )
                    }
                }

                viewModel.updateCurrentSection(newSection)
            }

            is StandardGenerationException -> {
                viewModel.resetErrorInSection(syntax.state.sectionsState.getOrNull(syntax.state.selectedSectionIndex))
                // The standard output must hold an "errors" iterable; the cast throws if it is
                // missing or of another type.
                val errors = exception.standardOutput["errors"] as Iterable<*>
                // A non-map entry gives null, and a location with fewer than three segments gives
                // an empty string.
                val findInstance = errors.map { error ->
                    if (error is LinkedHashMap<*, *>) {
                        val instace = error["instanceLocation"] as? String
                        // For example, "/a/q1" splits into "", "a", "q1", so index 2 yields "q1".
                        val translateInstance = instace?.split("/")
                        translateInstance?.getOrNull(2).orEmpty()
                    } else {
                        null
                    }
                }
                // Only the first question whose key is in the list gets the invalid-format
                // message, and it is set on the section held in state.
                syntax.state.sectionsState.getOrNull(syntax.state.selectedSectionIndex)?.let { section ->
                    section.dynamicViews?.firstOrNull {
                        findInstance.contains(it.key)
                    }?.apply {
                        errorValue = context.getString(R.string.text_invalid_question_format)
                    }
                }

                viewModel.updateCurrentSection(newSection)
            }
        }
    }
}
