/*
 * Represents one point of a linear scale as a radio button with a separate text label. Id, enabled
 * state, checked state and click listeners are all routed to the inner radio button instead of the
 * layout itself, so the owning radio group works with the button directly.
 */
package com.brirotec.dynamicforms.widget.linear_scale

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.brirotec.dynamicforms.databinding.WidgetStaffincLinearScaleItemBinding

class StaffincLinearScaleItem(context: Context, val attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val viewBinding = WidgetStaffincLinearScaleItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setRadioId(id: Int) {
        viewBinding.radioButton.id = id
    }

    var text: String
        get() = viewBinding.radioText.text.toString()
        set(value) {
            viewBinding.radioText.text = value
        }

    /**
     * The enabled state is read from and written to the radio button only; the layout's own
     * enabled flag is left unchanged.
     */
    override fun isEnabled(): Boolean = viewBinding.radioButton.isEnabled

    override fun setEnabled(enabled: Boolean) {
        viewBinding.radioButton.isEnabled = enabled
    }

    var isChecked: Boolean
        get() = viewBinding.radioButton.isChecked
        set(value) {
            viewBinding.radioButton.isChecked = value
        }

    override fun setOnClickListener(onClick: View.OnClickListener?) {
        viewBinding.radioButton.setOnClickListener(onClick)
    }


}
