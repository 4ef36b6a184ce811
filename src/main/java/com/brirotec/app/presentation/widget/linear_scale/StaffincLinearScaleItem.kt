/*
 * A row made of a radio button and a separate text label, used as one option of the linear scale.
 * The click listener, enabled state and checked state all go to the inner radio button, so a tap
 * on the label itself does not select the option.
 */
package com.brirotec.app.presentation.widget.linear_scale

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.brirotec.app.databinding.WidgetStaffincLinearScaleItemBinding

@Deprecated("duplicate with :dynamicforms")
class StaffincLinearScaleItem(context: Context, val attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * Sets only the inner radio button's id; the row's own view id is set separately.
     */
    fun setRadioId(id: Int) {
        viewBinding.radioButton.id = id
    }
    private val viewBinding = WidgetStaffincLinearScaleItemBinding
        .inflate(LayoutInflater.from(context), this, true)

    var text: String
        get() = viewBinding.radioText.text.toString()
        set(value) {
            viewBinding.radioText.text = value
        }

    override fun setOnClickListener(onClick: OnClickListener?) {
        viewBinding.radioButton.setOnClickListener(onClick)
    }

    override fun isEnabled(): Boolean {
        return viewBinding.radioButton.isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        viewBinding.radioButton.isEnabled = enabled
    }

    var isChecked: Boolean
        get() = viewBinding.radioButton.isChecked
        set(value) {
            viewBinding.radioButton.isChecked = value
        }
}
