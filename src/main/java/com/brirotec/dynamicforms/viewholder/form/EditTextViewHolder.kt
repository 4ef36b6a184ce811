/*
 * Binds a form model to a general text field whose keyboard type and prefix follow the component's
 * widget string. Each bind removes the previous watcher, resets filters and labels, compiles the
 * optional pattern and attaches a watcher created by doAfterTextChanged. On every edit, that
 * watcher validates the text in a fixed order: first the required check, then minimum length, then
 * the pattern. It stores the first error found together with the text in the model and updates the
 * error label.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.MoleculeFormEditText2V2Binding
import com.brirotec.shared.commons.extensions.toNullIfEmpty
import java.util.regex.Pattern

class EditTextViewHolder(val binding: MoleculeFormEditText2V2Binding) :
    AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    /**
     * Held so the next bind can detach this model's watcher before a recycled holder is reused.
     */
    private var watcher: TextWatcher? = null

    companion object {
        fun create(viewGroup: ViewGroup): EditTextViewHolder {
            val layoutInflater = LayoutInflater.from(viewGroup.context)
            val binding = MoleculeFormEditText2V2Binding.inflate(layoutInflater, viewGroup, false)
            return EditTextViewHolder(binding)
        }
    }

    override fun bind(model: BaseViewHolderModel) {
        with(binding) {
            cetType.removeTextChangedListener(watcher)

            // Unrecognised or null widget values fall back to plain text input.
            val inputType = when (model.component.widget) {
                "number" -> {
                    InputType.TYPE_CLASS_NUMBER
                }

                "phonenumber" -> {
                    InputType.TYPE_CLASS_PHONE
                }

                "email" -> {
                    // The variation is combined with the text class, like the other cases carry a class.
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }

                else -> {
                    InputType.TYPE_CLASS_TEXT
                }
            }

            val isPhone = model.component.widget == "phonenumber"

            if (isPhone) {
                cetType.setPrefix("+62")
            } else {
                // The prefix is cleared explicitly because a recycled holder may still show the
                // phone prefix from an earlier bind.
                cetType.setPrefix(null)
            }
            cetType.setInputType(inputType)

            // Previous filters are removed so only this model's length limit applies.
            cetType.removeAllFilter()

            model.component.maxLength?.toInt()?.let {
                cetType.setFilter(InputFilter.LengthFilter(it))
            }

            cetType.setTitle(model.component.title)

            cetType.isRequired = (model.component.isRequired)

            cetType.setText(model.newValue?.toString().orEmpty())

            cetType.setDesc(model.component.help)

            cetType.setHint(model.component.placeholder)

            // The key stored as the tag is compared in the watcher to confirm the view is still
            // bound to this model.
            cetType.setTag(model.key)

            cetType.setEnabled(model.component.isEnable)

            cetType.maxLength = (model.component.maxLength)

            val cetTypeEditText = cetType

            // Compiled once per bind instead of per keystroke; a null pattern accepts any text.
            val pattern = model.component.pattern?.let { Pattern.compile(it) }

            val minLength = model.component.minLength

            watcher = cetType.doAfterTextChanged { editable ->
                if (cetTypeEditText.getTag() == model.key && cetTypeEditText.getText().hashCode() == editable.toString().hashCode()) {
                    if (editable.isNullOrEmpty() && model.component.isRequired) {
                        model.errorValue =
                            binding.root.context.getString(com.brirotec.shared.components.R.string.text_field_can_not_empty)
                    } else if (isLengthLessThan(editable?.toString(), minLength)) {
                        model.errorValue =
                            binding.root.context.getString(
                                com.brirotec.shared.components.R.string.widget_edit_text_length_error,
                                model.component.title.replace("*", ""),
                                minLength.toString()
                            )
                    } else {
                        // matches() requires the whole text to fit the pattern, not just a
                        // substring.
                        model.errorValue = if (pattern == null || pattern.matcher(editable?.toString().orEmpty()).matches()) {
                            null
                        } else {
                            "Format ${model.component.title} salah"
                        }
                    }
                    // The text itself is stored, not a parsed value, after passing through
                    // toNullIfEmpty.
                    model.newValue = cetTypeEditText.getText().toNullIfEmpty
                    showError(model)
                }
            }

            // Any error already on the model is shown at bind time, before the user types.
            showError(model)
        }
    }

    private fun showError(model: BaseViewHolderModel) {
        with(binding) {
            tvError.visibility = if (model.provideError().isNullOrEmpty()) View.GONE else View.VISIBLE
            tvError.text = model.provideError()
        }
    }

    private fun isLengthLessThan(text: String?, number: Int?): Boolean {
        // A null minimum never counts as too short; null text is measured as empty.
        return if (number == null) false else (text ?: "").length < number
    }
}
