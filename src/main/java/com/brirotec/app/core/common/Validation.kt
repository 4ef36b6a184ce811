package com.brirotec.app.core.common

import android.util.Patterns

object Validation {

    fun isEmailValid(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** A name holds letters, spaces and the marks . , ' - only, and at least one letter. */
    fun isNameValid(name: CharSequence?): Boolean =
        !name.isNullOrBlank() && name.any { it.isLetter() } &&
            name.all { it.isLetter() || it.isWhitespace() || it in ".,'-" }
}
