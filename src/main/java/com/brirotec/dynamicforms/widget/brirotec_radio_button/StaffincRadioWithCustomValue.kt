/*
 * Shows a radio button titled from a BrirotecRadioModel, next to an edit text for a custom option
 * value. Checking the button and typing in the edit text both report through onValueChanged. A
 * check change passes the stored model unchanged. Each text change passes a copy holding the typed
 * text, or null when the text is empty. Typing does not change the stored value.
 */
package com.brirotec.dynamicforms.widget.brirotec_radio_button

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.brirotec.dynamicforms.databinding.ItemRadioCustomValueBinding
import com.brirotec.dynamicforms.widget.BrirotecRadioModel
import com.brirotec.shared.commons.extensions.toNullIfEmpty
import com.brirotec.shared.components.R

class StaffincRadioWithCustomValue(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {

  var onValueChanged: ((BrirotecRadioModel) -> Unit)? = null

  /**
   * The id is read from and written to the inner radio button, so the id given to this layout is
   * the radio button's own id.
   */
  override fun getId(): Int = binding.radioButton.id

  override fun setId(id: Int) {
    binding.radioButton.id = id
  }

  private val binding = ItemRadioCustomValueBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    init()
  }

  var value: BrirotecRadioModel? = null
    set(value) {
      // The field is assigned before setText, so loading the custom text fires the text watcher,
      // and a non-null value triggers onValueChanged with that text; a null value clears both
      // views without a callback.
      field = value
      binding.radioButton.text = value?.title
      binding.editText.setText(value?.customOptionValue ?: "")
    }

  private fun init() {
    // Tapping anywhere on the row clicks the radio button.
    binding.root.setOnClickListener { binding.radioButton.performClick() }
    binding.radioButton.apply {
      setTextSize(15f)
      setPadding(8, 0, 0, 0)
      setTextColor(ContextCompat.getColor(context, R.color.gun_metal))
    }
    binding.radioButton.setOnCheckedChangeListener { _, checked ->
      binding.editText.isEnabled = checked && isEnabled
      value?.let { onValueChanged?.invoke(it) }
    }
    binding.editText.hint = binding.root.context.getString(R.string.custom_value_radio_checkbox_hint)
    binding.editText.clearFocus()

    binding.editText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        value?.let {
          onValueChanged?.invoke(it.copy(customOptionValue = (s?.toString() ?: "").toNullIfEmpty))
        }
      }
    })
  }

  override fun setEnabled(enabled: Boolean) {
    binding.radioButton.isEnabled = enabled
    // Re-enabling leaves the edit text off unless the radio button is checked.
    binding.editText.isEnabled = enabled && binding.radioButton.isChecked
    super.setEnabled(enabled)
  }

}
