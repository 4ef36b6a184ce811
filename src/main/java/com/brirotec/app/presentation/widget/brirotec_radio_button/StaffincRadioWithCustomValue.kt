/*
 * A radio button paired with a text field where the user types a custom value for that option.
 * Assigning value fills the button label and the field. Checking the button reports the stored
 * value, and each edit reports a copy of it carrying the typed text. The field is editable only
 * while the button is checked and the whole view is enabled; both the check listener and
 * setEnabled keep this rule.
 */
package com.brirotec.app.presentation.widget.brirotec_radio_button

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.databinding.ItemRadioCustomValueBinding
import com.brirotec.app.presentation.widget.BrirotecRadioModel

@Deprecated("duplicate with :dynamicforms")
class StaffincRadioWithCustomValue(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Id reads and writes go to the inner radio button, so an id given to this view ends up on
     * that button.
     */
    override fun getId(): Int {
        return binding.radioButton.id
    }

    var onValueChanged: ((BrirotecRadioModel) -> Unit)? = null

    var value: BrirotecRadioModel? = null
        set(value) {
            field = value
            binding.radioButton.text = value?.title
            // A null value or a null customOptionValue leaves the field empty. setText also runs
            // the text watcher, so assigning value fires onValueChanged once a callback is set.
            binding.editText.setText(value?.customOptionValue ?: "")
        }

    private val binding = ItemRadioCustomValueBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        init()
    }

    override fun setId(id: Int) {
        binding.radioButton.id = id
    }


    private fun init() {

        // A tap anywhere on the row acts as a tap on the radio button.
        binding.root.setOnClickListener {
            binding.radioButton.performClick()
        }
        binding.radioButton.textSize = 15f
        binding.radioButton.setPadding(8, 0, 0, 0)
        binding.radioButton.setTextColor(ContextCompat.getColor(context, R.color.gun_metal))

        binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
            binding.editText.isEnabled = isChecked && this.isEnabled
            value?.let { onValueChanged?.invoke(it) }
        }

        binding.editText.hint = binding.root.context.getString(R.string.custom_value_radio_checkbox_hint)
        binding.editText.clearFocus()

        binding.editText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The copy goes only to the callback; value keeps its earlier customOptionValue.
                // Blank text becomes null, so clearing the field sends customOptionValue = null.
                value?.copy(
                    customOptionValue = s?.toString().orEmpty().toNullIfEmpty
                )?.let {
                    onValueChanged?.invoke(it)
                }
            }

        })

    }

    override fun setEnabled(enabled: Boolean) {
        binding.radioButton.isEnabled = enabled
        binding.editText.isEnabled = enabled && binding.radioButton.isChecked
        super.setEnabled(enabled)
    }

}
