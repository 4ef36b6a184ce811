/*
 * Attaches text listeners to an EditText: after-change callbacks with the Editable or its text, a
 * per-keystroke callback, and automatic focus moves for code boxes. None of them removes an
 * earlier watcher.
 */
package com.brirotec.app.core.extension.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Calls [textAfterChange] with the content after each edit. Each call adds another watcher. */
fun EditText.afterTextChanged(textAfterChange: (Editable?) -> Unit) {
    doAfterTextChanged { textAfterChange(it) }
}

/** Calls [onChanged] with the text on every keystroke. Each call adds another watcher. */
fun EditText.onChangeText(onChanged: (text: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Fires during the change, before afterTextChanged, with the whole current text.
            onChanged(s.toString())
        }

        override fun afterTextChanged(s: Editable?) { /* NO OP */ }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* NO OP */ }
    })
}

/** Calls [listener] with the text after each edit. */
fun EditText.onChange(listener: (String) -> Unit) {
    doAfterTextChanged { listener(it?.toString().orEmpty()) }
}

/** Moves the focus to [next] as soon as this field holds a character (code inputs). */
fun EditText.toNextEditText(next: EditText) {
    // Any non-empty change moves the focus, including an edit that only replaces the character
    // already in the box.
    doAfterTextChanged { text ->
        if (!text.isNullOrEmpty()) next.requestFocus()
    }
}
