/*
 * Wraps TextWatcher so callers pass a single lambda: one fires after each edit with the Editable,
 * the other during each change with the text as a String. Each call adds a new listener, so
 * repeated calls stack.
 */
package com.brirotec.shared.commons.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
Extension
EditText
 */
fun EditText.afterTextChanged(textAfterChange: (Editable?) -> Unit) {
    this.addTextChangedListener(
        object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                textAfterChange(editable)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { /* NO OP */ }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { /* NO OP */ }
        }
    )
}

fun EditText.onChangeText(onChanged: (text: String) -> Unit?) {
    this.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence would be passed on as the string "null".
            onChanged(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
            /* NO OP */
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            /* NO OP */
        }
    })
}
