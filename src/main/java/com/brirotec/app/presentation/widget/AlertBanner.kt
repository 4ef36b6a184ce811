/*
 * Builds a banner from an inflated view binding and, at construction, fills its text, container
 * background and icon from XML attributes. The three child views stay public, so callers can
 * change them after inflation.
 */
package com.brirotec.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brirotec.app.R
import com.brirotec.app.databinding.WidgetAlertBannerBinding

class AlertBanner(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    
    private var viewBinding: WidgetAlertBannerBinding

    val tvAlertContent: TextView
        get() = viewBinding.tvAlertContent

    val linearContainer: LinearLayout
        get() = viewBinding.linearContainer

    val ivAlertIcon: ImageView
        get() = viewBinding.ivAlertIcon

    var description: String
        get() = tvAlertContent.text.toString()
        set(value) {
            tvAlertContent.text = value
        }
    
    init {
        viewBinding = WidgetAlertBannerBinding.inflate(LayoutInflater.from(context), this, true)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AlertBanner)

        // Indices read here are 1 for the text, 0 for the container background and 2 for the icon.
        // A missing attribute returns null, which empties the text and clears the background or
        // icon.
        tvAlertContent.text = attributes.getString(1)
        linearContainer.background = attributes.getDrawable(0)
        ivAlertIcon.setImageDrawable(attributes.getDrawable(2))

        attributes.recycle()
    }
}
