/*
 * Applies a resolved JSON reference to one question of the selected section. The question's
 * current oneOf and anyOf options are compared with the reference's converted options, and the
 * view model updates each list that differs, then decides whether the reference counts as new.
 */
package com.brirotec.dynamicforms.contract.presentation

import com.brirotec.dynamicforms.model.JsonRefResponse
import com.brirotec.dynamicforms.model.toOptionModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DynamicFormViewModelHandleJsonSchemaRefClosure(
    private val questionIndex: Int,
    private val jsonRef: JsonRefResponse?,
    private val viewModel: DynamicFormViewModel,
) : suspend (SimpleSyntax<DynamicFormState, DynamicFormEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DynamicFormState, DynamicFormEffect>) {

        // getOrNull keeps an out-of-range section or question index from throwing, and the
        // previous options are then null.
        val selectedSectionValue = syntax.state.sectionsState
            .getOrNull(syntax.state.selectedSectionIndex)
            ?.copy()

        val sectionQuestion = selectedSectionValue
            ?.dynamicViews
            ?.getOrNull(questionIndex)

        val previousOneOf = sectionQuestion?.component?.oneOf
        val previousAnyOf = sectionQuestion?.component?.anyOf

        // A null jsonRef makes both new lists null, so any existing options differ and are
        // replaced with null.
        val newOneOf = jsonRef?.jsonRefOneOf?.toOptionModel()
        val newAnyOf = jsonRef?.jsonRefAnyOf?.toOptionModel()

        // When both sides are null they count as equal, so no update is made.
        if (previousOneOf != newOneOf) {
            viewModel.updateOneOf(questionIndex, newOneOf, syntax.state.selectedSection)
        }

        if (previousAnyOf != newAnyOf) {
            viewModel.updateAnyOf(questionIndex, newAnyOf, syntax.state.selectedSection)
        }

        // A changed reference resets the answer; otherwise just stop loading
        if (viewModel.isNewRef(previousOneOf, newOneOf, previousAnyOf, newAnyOf)) {
            viewModel.updateNewValue(questionIndex, null, syntax.state.selectedSection)
        } else {
            syntax.reduce { state.copy(isLoadingGeneral = false) }
        }

    }
}
