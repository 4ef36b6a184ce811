/*
 * Derives a field key and a localized message from jsonschemafriend validation errors.
 */
@file:JvmName("ErrorKt")

package com.brirotec.dynamicforms.extension

import android.content.Context
import com.brirotec.shared.components.R
import net.jimblackler.jsonschemafriend.MaxLengthError
import net.jimblackler.jsonschemafriend.MinLengthError
import net.jimblackler.jsonschemafriend.MissingPropertyError
import net.jimblackler.jsonschemafriend.TypeError
import net.jimblackler.jsonschemafriend.ValidationError

// Field name of the error: the missing property, the second segment of the URI fragment, or the last path segment.
internal fun ValidationError?.getKey(): String {
    // For fragment "/email", split gives ["", "email"], so the key is "email".
    return if (this is MissingPropertyError) property else (this?.uri?.fragment?.split("/") ?: listOf())
        .let {
            // With no fragment the list is empty, so the key is the text after the last slash of
            // the whole URI; a null error yields "null".
            when {
                it.size > 1 -> it.getOrNull(1).orEmpty()
                else -> this?.uri.toString().substringAfterLast("/")
            }
        }
}

internal fun ValidationError?.generateErrorValue(context: Context, title: String): String {
    // A min-length error passes the title and the schema's minLength as an Int, e.g. 3. Max-length
    // and type errors pass only the title. A null or any other error falls to the generic invalid
    // text.
    return when (this) {
        is MinLengthError -> context.getString(
            R.string.text_min_length_invalid, title, this.schema.minLength.toInt()
        )

        is MaxLengthError -> context.getString(R.string.text_max_length_invalid, title)

        is TypeError -> context.getString(R.string.text_format_invalid, title)

        else -> context.getString(R.string.text_invalid, title)
    }
}
