/*
 * Checks a section for required fields left empty, sets or clears each field's error message, and
 * stores the result as the current section. A success effect carrying the selected section and its
 * answers page is posted only when no field carries an error.
 */
package com.brirotec.dynamicforms.contract.presentation

import android.content.Context
import com.brirotec.dynamicforms.model.DynamicViewSectionModel
import com.brirotec.shared.components.R
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class DynamicFormViewModelManualCheckValidationSectionClosure(
    private val section: DynamicViewSectionModel?,
    private val viewModel: DynamicFormViewModel,
    private val context: Context
) : suspend (SimpleSyntax<DynamicFormState, DynamicFormEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<DynamicFormState, DynamicFormEffect>) {
        with(viewModel) {
            val latestSection = section?.copy()
            latestSection?.dynamicViews?.forEach {
                // A field fails only if it is required and its answer is empty; any other field
                // has an earlier error cleared.
                if (it.component.isRequired && isEmptyAnswer(it.newValue)) {
                    it.errorValue = context.getString(R.string.text_can_not_empty)
                } else {
                    it.errorValue = null
                }
            }

            updateCurrentSection(latestSection)

            val hasError = latestSection?.dynamicViews?.any {
                !it.errorValue.isNullOrEmpty()
            }

            // A null section or view list makes hasError null, so no success effect is posted.
            if (hasError == false) {
                syntax.postSideEffect(
                    DynamicFormEffect.OnManualValidationSuccess(
                        syntax.state.selectedSection,
                        @Suppress("UNCHECKED_CAST") (viewModel.getAnswersPage(syntax.state.selectedSection) as Map<String, Any>)
                    )
                )
            }
        }
    }
}
