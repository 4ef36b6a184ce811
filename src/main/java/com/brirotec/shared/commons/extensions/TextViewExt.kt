/*
 * Extension helpers that style TextView content: spannable colours one substring, setRequired adds
 * or strips a coloured required-field asterisk through spannable, and countLength shows a
 * current/max counter whose colour changes once the limit is reached.
 */
package com.brirotec.shared.commons.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brirotec.shared.commons.R

fun TextView.spannable(fulltext: String, spannedText: String, color: Int) {
    val spannable: Spannable = SpannableString(fulltext)
    // Only the first occurrence is coloured, and spannedText must occur in fulltext for the span
    // range to be valid.
    val startSpanned = fulltext.indexOf(spannedText)
    spannable.setSpan(
        ForegroundColorSpan(color),
        startSpanned,
        startSpanned + spannedText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannable
}

fun TextView.setRequired(fulltext: String = text.toString(), isRequired: Boolean = true) {
    if (isRequired) {
        // An existing asterisk is kept rather than doubled, and the first asterisk in the string
        // is the one that gets the colour.
        return spannable(
            fulltext = if (!fulltext.contains("*")) "$fulltext*" else fulltext,
            spannedText = "*",
            color = ContextCompat.getColor(context, R.color.pastel_red)
        )
    }
    // When not required, every asterisk is stripped from the view's current text, and fulltext is
    // not used.
    text = text.toString()
        .replace("*", "")
}

fun TextView.countLength(currentLength: Int, maxLength: Int, textColorMax: Int = R.color.pastel_red) {
    // Reaching the limit counts, so 50 of 50 already uses textColorMax, which is a colour resource
    // id.
    if (currentLength >= maxLength) {
        setTextColor(ContextCompat.getColor(context, textColorMax))
    }
    else {
        setTextColor(ContextCompat.getColor(context, R.color.gun_metal))
    }
    text = "$currentLength/$maxLength"
}
