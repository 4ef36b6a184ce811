package com.brirotec.shared.components.extensions

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/**
 * Moves the focus to the next field as soon as this one holds a character.
 */
fun EditText.toNextEditText(next: EditText) {
    doAfterTextChanged { text ->
        if (!text.isNullOrEmpty()) next.requestFocus()
    }
}
