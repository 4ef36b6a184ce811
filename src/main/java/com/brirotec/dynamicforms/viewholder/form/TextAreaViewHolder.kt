/*
 * Binds a free-text form field to a multi-line text input and checks each edit. bind fills the
 * widget from the component and the stored value, then registers a change callback that applies
 * the required and pattern rules, stores the text and refreshes the error label through setError.
 * The generation counter keeps callbacks from earlier binds from doing anything.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.brirotec.dynamicforms.R
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.MoleculeFormEditText2V2Binding

class TextAreaViewHolder(
    val binding: MoleculeFormEditText2V2Binding,
    listener: DynamicViewHolderListener,
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    // Incremented on every bind; only the change listener from the latest bind writes to its
    // model, so setting this row's text does not reach rows bound earlier.
    private var bindGeneration = 0

    override fun bind(model: BaseViewHolderModel) {
        val generation = ++bindGeneration
        binding.cetType.setTitle(model.component.title)
        binding.cetType.isRequired = (model.component.isRequired)
        binding.cetType.setDesc(model.component.help)
        binding.cetType.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)

        // A null value clears the field so a recycled holder shows no text from another row.
        binding.cetType.setText(model.newValue?.toString() ?: "")
        binding.cetType.setHint(model.component.placeholder ?: "")
        // A length filter is applied only when the component sets a maximum.
        model.component.maxLength?.let { binding.cetType.setFilter(InputFilter.LengthFilter(it)) }
        binding.cetType.setEnabled(model.component.isEnable)
        binding.cetType.onChange {
            if (generation != bindGeneration) return@onChange
            // Checks run in order: an empty required field gets the string resource error, and
            // only non-empty or optional text is checked against the pattern.
            if (it.isEmpty() && model.component.isRequired) {
                model.errorValue = binding.cetType.context.getString(R.string.text_field_can_not_empty)
            } else if (model.component.pattern?.isNotEmpty() == true && !(model.component.pattern ?: "").toPattern().matcher(it).matches()) {
                // matches() needs the whole text to fit the pattern. With pattern [0-9]+, the text
                // 12a gets this error while 12 clears it.
                model.errorValue = "Format ${model.component.title} salah"
            } else {
                model.errorValue = null
                model.newValue = it
            }
            // The text is stored even when it fails a check, so the model holds what the user
            // typed alongside the error.
            model.newValue = it
            setError(model)
        }
        setError(model)
    }

    private fun setError(model: BaseViewHolderModel) {
        // The label is hidden when the error is null or empty, and shown otherwise.
        binding.tvError.isVisible = !model.provideError().isNullOrEmpty()
        binding.tvError.setText(model.provideError())
    }

    companion object {
        fun create(viewGroup: ViewGroup, listener: DynamicViewHolderListener) : TextAreaViewHolder =
            MoleculeFormEditText2V2Binding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false,
            ).let { TextAreaViewHolder(it, listener) }
    }
}
