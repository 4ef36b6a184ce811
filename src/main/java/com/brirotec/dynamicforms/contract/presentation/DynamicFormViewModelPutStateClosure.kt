/*
 * Replaces the whole form state, then walks every view of every section. For camera and file
 * views, it overwrites the new value with the view model's file-specific cast of it.
 */
package com.brirotec.dynamicforms.contract.presentation

import com.brirotec.dynamicforms.base.ViewHolderType
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DynamicFormViewModelPutStateClosure(
    private val newState: DynamicFormState,
    private val viewModel: DynamicFormViewModel
) : suspend (SimpleSyntax<DynamicFormState, DynamicFormEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<DynamicFormState, DynamicFormEffect>) {
        syntax.reduce { newState }
        // The loop changes views that the new state already holds, after the reduce has run.
        newState.sectionsState.forEach { section ->
            section.dynamicViews?.forEach { view ->
                if (view.type == ViewHolderType.CAMERA || view.type == ViewHolderType.FILE) view.newValue =
                    viewModel.castingValueFileViewHolder(view)
            }
        }
    }
}
