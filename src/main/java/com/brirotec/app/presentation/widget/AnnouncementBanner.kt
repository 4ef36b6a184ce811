/*
 * Inflates a banner with a header and a content text into this LinearLayout and sets both texts
 * once, from XML attributes, at construction. After that, only the content stays reachable,
 * through description.
 */
package com.brirotec.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.brirotec.app.R

class AnnouncementBanner(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var tvContent: TextView

    var description: String
        get() = tvContent.text.toString()
        set(value) {
            tvContent.text = value
        }

    init {
        inflate(context, R.layout.widget_announcement_banner, this)

        val tvHeader = findViewById<TextView>(R.id.tv_announcement_header)
        tvContent = findViewById(R.id.tv_announcement_content)

        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.AnnouncementBanner)

        // Index 1 fills the header and index 0 the content. A missing attribute sets null text
        // here instead of keeping the layout's text.
        tvHeader.text = attributes.getString(1)
        tvContent.text = attributes.getString(0)

        attributes.recycle()
    }

}
