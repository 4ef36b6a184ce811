/*
 * Builds a card banner whose description, title and icon live in a view binding inflated by a
 * property initializer, so it is ready before init reads the XML attributes. Each public property
 * reads and writes straight through to its bound view, so changes made from code replace whatever
 * the attributes set.
 */
package com.brirotec.app.presentation.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.brirotec.app.R
import com.brirotec.app.databinding.WidgetBrirotecBannerBinding

class BrirotecAlertBanner(context: Context, attrs: AttributeSet) : CardView(context, attrs) {

    /**
     * Declared above the init block so the binding already exists when init runs, because Kotlin
     * runs initializers and init blocks in declaration order.
     */
    private val viewBinding = WidgetBrirotecBannerBinding.inflate(LayoutInflater.from(context), this, true)

    private val textDesc: TextView
        get() = viewBinding.textDesc

    private val textTitle: TextView
        get() = viewBinding.textTitle

    private val imageIcon: ImageView
        get() = viewBinding.imageIcon

    /**
     * Reading converts the shown text to a plain String, so any spans or styling are dropped.
     */
    var description: String
        get() {
            return textDesc.text.toString()
        }
        set(value) {
            textDesc.text = value
        }

    var title: String
        get() {
            return textTitle.text.toString()
        }
        set(value) {
            textTitle.text = value
        }

    var icon: Drawable
        get() {
            return imageIcon.drawable
        }
        set(value) {
            imageIcon.setImageDrawable(value)
        }

    init {
        // Indices follow the BrirotecAlertBanner styleable order, where 0 is the description, 1 is
        // the icon and 2 is the title. Attributes that are missing leave the layout's defaults in
        // place.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BrirotecAlertBanner,
            0,
            0
        )

        typedArray.getString(0)?.let {
            textDesc.text = it
        }

        typedArray.getString(2)?.let {
            textTitle.text = it
        }

        typedArray.getDrawable(1)?.let {
            imageIcon.setImageDrawable(it)
        }
    }
}
