/*
 * Renders one form text field from a BaseViewHolderModel and validates what the user types. The
 * create factory inflates the binding, and bind copies the field settings from model.component
 * onto the custom field. bind then replaces the previous text watcher, so a recycled holder stops
 * writing into the model it showed before. On each edit the watcher checks the rules in order:
 * required, then minimum length, then pattern. It stores the first failing message in
 * model.errorValue, stores the text in model.newValue, and showError mirrors model.provideError()
 * into tvError.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.databinding.MoleculeFormEditText2Binding
import java.util.regex.Pattern

@Deprecated("duplicate with :dynamicforms")
class EditTextViewHolder(val binding: MoleculeFormEditText2Binding) :
	AbstractViewHolder<BaseViewHolderModel>(binding.root) {

	companion object {
		fun create(viewGroup: ViewGroup): EditTextViewHolder {
			val binding = MoleculeFormEditText2Binding.inflate(
				LayoutInflater.from(viewGroup.context),
				viewGroup,
				false
			)
			return EditTextViewHolder(binding)
		}
	}

	private var watcher: TextWatcher? = null

	override fun bind(model: BaseViewHolderModel) {
		// This must run before setText below; the old watcher would otherwise see the new text and
		// write it into the previous model.
		binding.cetType.removeTextChangedListener(watcher)

		val type: Int =
			when (model.component.widget) {
				"number" -> InputType.TYPE_CLASS_NUMBER
				"phonenumber" -> InputType.TYPE_CLASS_PHONE
				"email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
				else -> InputType.TYPE_CLASS_TEXT
			}

		if (model.component.widget == "phonenumber") {
			binding.cetType.setPrefix("+62")
		} else {
			binding.cetType.setPrefix(null)
		}

		binding.cetType.setInputType(type)
		// Clearing first stops a length filter from an earlier model lingering; with a null
		// maxLength the field ends up with no filter.
		binding.cetType.removeAllFilter()
		model.component.maxLength?.let {
			binding.cetType.setFilter(InputFilter.LengthFilter(it))
		}
		binding.cetType.setTitle(model.component.title)
		binding.cetType.isRequired = model.component.isRequired
		binding.cetType.setText(model.newValue?.toString() ?: "")
		binding.cetType.setDesc(model.component.help)
		binding.cetType.setHint(model.component.placeholder)
		binding.cetType.setTag(model.key)
		binding.cetType.isEnabled = model.component.isEnable
		binding.cetType.maxLength = model.component.maxLength

		val cetType = binding.cetType
		// The pattern is compiled once per bind rather than per keystroke.
		val regex = model.component.pattern?.let { Pattern.compile(it) }
		val minLength = model.component.minLength

		watcher = binding.cetType.doAfterTextChanged {
			// Only react when the field still belongs to this model and the change is its current text
			if (cetType.getTagText() == model.key && cetType.getText().hashCode() == it.toString().hashCode()) {
				when {
					// The first matching branch wins. An empty, non-required field with minLength
					// 3 still gets the length error, because "" has length 0, which is less than
					// 3.
					it.isNullOrEmpty() && model.component.isRequired -> model.errorValue =
						binding.root.context.getString(R.string.text_field_can_not_empty)
					isLengthLessThan(it?.toString(), minLength) -> model.errorValue =
						binding.root.context.getString(
							R.string.widget_edit_text_length_error, model.component.title.replace("*", ""), minLength.toString()
						)
					// matches() needs the whole text to fit, so "[0-9]+" rejects "12a".
					regex?.matcher(it?.toString() ?: "")?.matches() == false -> model.errorValue =
						"Format ${model.component.title} salah"
					else -> {
						model.errorValue = null
					}
				}

				// The text is stored even when validation failed.
				model.newValue = cetType.getText().toNullIfEmpty
				showError(model)
			}
		}

		// Shows any error already held by the model, so a rebound row shows it before the user
		// types.
		showError(model)
	}

	private fun showError(model: BaseViewHolderModel) {
		binding.tvError.isVisible = !model.provideError().isNullOrEmpty()
		binding.tvError.text = model.provideError()
	}

	/**
	 * A null minimum means no limit, and null text counts as length 0; for example ("ab", 3)
	 * returns true.
	 */
	private fun isLengthLessThan(str: String?, number: Int?): Boolean {
		if (number != null) {
			val length = str ?: ""
			return length.length < number
		}

		return false
	}
}
