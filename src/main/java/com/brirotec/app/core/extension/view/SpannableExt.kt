package com.brirotec.app.core.extension.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

/**
 * Handle set span text with color
 * @param valueToColor as a value to color
 * @param colorId as a color id
 */
fun SpannableString.setSpannableColor(valueToColor: String, @ColorInt colorId: Int) =
    setSpan(valueToColor,ForegroundColorSpan(colorId))

/**
 * Handle set span text with bold
 * @param valueToBold as a value to bold
 */
fun SpannableString.setSpannableBold(valueToBold: String) =
    setSpan(valueToBold, StyleSpan(Typeface.BOLD))

/**
 * Set span as a main
 * @param valueToChange as a value to changed or define as clickable
 * @param param as a ClickableSpan, StyleSpan, ForegroundColorSpan, UnderlineSpan
 */
fun SpannableString.setSpan(valueToChange: String, param: Any) =
    indexOf(valueToChange).let {
        // Only the first match is styled; indexOf returns -1 when the text is absent and nothing
        // is set, and EXCLUSIVE_EXCLUSIVE keeps the span from spreading to text inserted at its
        // edges.
        if (it >= 0) setSpan(
            param, it,
            it + valueToChange.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
