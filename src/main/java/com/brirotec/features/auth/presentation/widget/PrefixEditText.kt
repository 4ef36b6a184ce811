package com.brirotec.features.auth.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that shows a fixed prefix before what is typed (the country code of the phone field).
 * The prefix is the view's tag (android:tag in the layout, "+62" when none is set); it is drawn, not
 * part of the text, so text returns only the typed number.
 */
class PrefixEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var originalLeftPadding = -1f

    private val prefix: String
        get() = (tag as? String) ?: DEFAULT_PREFIX

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        calculatePrefix()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(
            prefix,
            originalLeftPadding + scrollX,
            getLineBounds(0, null).toFloat(),
            paint
        )
    }

    /** Moves the text right by the prefix's width, once, keeping the padding the layout gave. */
    private fun calculatePrefix() {
        if (originalLeftPadding == -1f) {
            val widths = FloatArray(prefix.length)
            paint.getTextWidths(prefix, widths)
            val textWidth = widths.sum()
            originalLeftPadding = compoundPaddingLeft.toFloat()
            setPadding(
                (textWidth + originalLeftPadding).toInt(),
                paddingTop, paddingRight, paddingBottom
            )
        }
    }

    companion object {
        private const val DEFAULT_PREFIX = "+62"
    }
}
