/*
 * Sets a TextView's text in several forms: HTML with images loaded by GlideImageGetter, text that
 * hides the view when empty, a pastel_red asterisk for required labels, a current/max length
 * counter, and clickable sub-ranges. The span helpers locate their target with indexOf, so each
 * marks only the first occurrence of its string and needs it to be present. setRequired builds on
 * spannable, and setTextOrHide uses the visible property from ViewExt.
 */
package com.brirotec.app.core.extension.view

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.brirotec.app.R
import com.brirotec.app.core.common.GlideImageGetter

fun TextView.setTextFromHTML(source: String) {
    // The text is assigned later from the view's message queue, not during this call, so reading
    // text right afterwards still gives the old value.
    this.post {
        text = HtmlCompat.fromHtml(
            source, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_MODE_COMPACT,
            GlideImageGetter(this),
            Html.TagHandler { opening, tag, output, xmlReader ->
                if (tag == "ul" && !opening) output.append("\n")
                // A closing ul adds a line break and each opening li starts a new line with a tab
                // and a bullet.
                if (tag == "li" && opening) output.append("\n\t• ")
            }
        )

    }
}

fun TextView.setTextOrHide(value: String?) {
    text = value
    visible = !value.isNullOrEmpty()
}

@Deprecated("duplicate with :shared:commons")
fun TextView.spannable(fulltext: String, spannedText: String, color: Int) {
    val textView = this
    val spannable: Spannable = SpannableString(fulltext)
    // If spannedText does not occur, start is -1 and setSpan throws for the out-of-range start.
    val start = fulltext.indexOf(spannedText)
    val end = start + spannedText.length
    spannable.setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    textView.text = spannable
}

@Deprecated("duplicate with :shared:commons")
fun TextView.setRequired(fulltext: String = this.text.toString(), isRequired: Boolean = true) {
    // Example: "Name" becomes "Name*" with the asterisk colored; text that already holds an
    // asterisk is kept and its first asterisk is colored.
    if (isRequired) {
        this.spannable(
            fulltext = if (!fulltext.contains("*")) {
                "$fulltext*"
            } else {
                fulltext
            },
            spannedText = "*",
            color = ContextCompat.getColor(context, R.color.pastel_red)
        )
    } else {
        // Clearing drops every asterisk from the current text, ignoring fulltext, and the plain
        // string replaces any existing spans.
        this.text = this.text.toString().replace("*", "")
    }
}

@Deprecated("duplicate with :shared:commons")
fun TextView.countLength(currentLength: Int, maxLength: Int, textColorMax: Int = R.color.pastel_red) {
    // With maxLength 10, a length of 10 uses textColorMax and 9 uses gun_metal; textColorMax is a
    // color resource id, not a color value.
    if (currentLength >= maxLength) {
        this.setTextColor(ContextCompat.getColor(this.context, textColorMax))
    } else {
        this.setTextColor(ContextCompat.getColor(this.context, R.color.gun_metal))
    }

    this.text = "$currentLength/$maxLength"
}

fun TextView.spannedText(
    link: String,
    clickableSpan: ClickableSpan,
    highlightColor: Int = R.color.blue
) {
    val textView = this
    val clickableText = SpannableString(textView.text)
    // Searches the view's current text, so that text must already contain link before this call.
    val start = text.indexOf(link)
    val end = start + link.length
    clickableText.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    //Set Highlight Color
    textView.highlightColor = ContextCompat.getColor(textView.context, highlightColor)

    //Set Click Action
    textView.movementMethod = LinkMovementMethod.getInstance()

    //Set New Text
    textView.setText(clickableText, TextView.BufferType.SPANNABLE)
}

fun TextView.spannedText(
    links: Array<String>,
    clickableSpans: Array<ClickableSpan>,
    highlightColor: Int = R.color.blue
) {
    val textView = this
    val clickableText = SpannableString(textView.text)

    // clickableSpans is indexed by the link positions, so it needs at least as many entries; a
    // repeated link maps to the same first-occurrence range.
    for (i in links.indices) {
        val clickableSpan = clickableSpans[i]
        val link = links[i]

        val start = text.indexOf(link)
        val end = start + link.length
        clickableText.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    //Set Highlight Color
    textView.highlightColor = ContextCompat.getColor(textView.context, highlightColor)

    //Set Click Action
    textView.movementMethod = LinkMovementMethod.getInstance()

    //Set New Text
    textView.setText(clickableText, TextView.BufferType.SPANNABLE)
}
