/*
 * Handles back navigation by comparing the current selection with a baseline passed in at
 * construction. It posts either a plain back effect or a dialog that stops the user leaving.
 */
package com.brirotec.app.presentation.page.partner.update

import com.brirotec.app.presentation.page.partner.add.AddPartnerSelected

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * The selection is compared with ==, so a null baseline only matches a null current selection.
 */
internal class PartnerUpdateViewModelOnBackPressedClosure(
    private val selected: AddPartnerSelected?
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        // Unchanged selection leaves directly, otherwise the user is asked first
        if (syntax.state.selected == selected) {
            syntax.postSideEffect(PartnerUpdateEffect.Back)
        } else {
            syntax.postSideEffect(PartnerUpdateEffect.ShowDialogPreventBack)
        }
    }
}
