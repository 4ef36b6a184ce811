/*
 * Shows a number field's text through cleanCurrencyCommaFormat without changing the stored value.
 * The offset mapping puts the cursor at the end of the text in both directions.
 */
package com.brirotec.app.presentation.component.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.brirotec.app.core.extension.data_type.currencyFormat
import com.brirotec.app.core.extension.data_type.substringBeforeFirst

class NumberCommaTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return TransformedText(
            AnnotatedString(text.text.cleanCurrencyCommaFormat()),
            object : OffsetMapping {
                // Every original offset maps to the end of the formatted text, whatever the caller
                // passes.
                override fun originalToTransformed(offset: Int): Int {
                    return text.text.cleanCurrencyCommaFormat().length
                }

                override fun transformedToOriginal(offset: Int): Int {
                    return text.length
                }
            }
        )
    }
}

/**
 * Null or empty input yields an empty string. With a dot, the part before the first dot goes
 * through currencyFormat and the text after the last dot is appended unchanged. For example,
 * "1234.5" gives the formatted "1234" plus ".5", and "1.2.3" keeps only "1" and "3".
 */
fun String?.cleanCurrencyCommaFormat(): String {
    val value = this ?: ""
    if (value.isEmpty()) return value
    val finalResults: String
    if (value.length > 0 && value.contains('.')) {
        val fractional = value.substringAfterLast(".")
        val numbers = value.substringBeforeFirst(".").replace("[^\\d]", "")
        finalResults =
            "${numbers.currencyFormat()}.$fractional"
    } else {
        finalResults = this.currencyFormat()
    }
    return finalResults
}
