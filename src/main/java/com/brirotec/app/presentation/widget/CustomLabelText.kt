/*
 * Shows a title over a value text with an optional underline, set from XML attributes at
 * construction, and code then reads or replaces the value through text. mView is declared above
 * the init block so the inflated children exist when init looks them up.
 */
package com.brirotec.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.brirotec.app.R
import com.brirotec.app.core.extension.view.setVisible

class CustomLabelText(context: Context, val attrs: AttributeSet) : RelativeLayout(context, attrs) {

    private lateinit var tvTitle: TextView
    private lateinit var tvValue: TextView
    private lateinit var vUnderline: View

    val mView: View = LayoutInflater.from(context).inflate(R.layout.widget_custom_label_text, this)

    init {
        init()
    }

    private fun init() {
        tvTitle = mView.findViewById(R.id.tvTitle)
        tvValue = mView.findViewById(R.id.tvValue)
        vUnderline = mView.findViewById(R.id.vUnderline)
        // Gives this view's XML id to the inner value TextView; -1 is View.NO_ID, meaning no id
        // was set.
        if(id != -1) {
            tvValue.id = id
        }
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomLabelText, 0, 0)
        typedArray.getString(0)?.let {
            tvTitle.text = it
        }
        typedArray.getString(1)?.let {
            text = it
        }
        val isShowUnderline = typedArray.getBoolean(2, false)
        vUnderline.setVisible(isShowUnderline)
    }

    var text: String
        get() = tvValue.text.toString()
        set(value) {
            tvValue.text = value
        }

}
