/*
 * Stores each edit of the search field into the shared query state, so anything reading that state
 * sees the new text and selection.
 */
package com.brirotec.app.presentation.component.molecule

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Keeps the typed search query in the dialog's state.
 */
internal class KerjaanDropdownDialogSearchClosure1x1x3x1(
    private val query: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        query.value = value
    }
}
