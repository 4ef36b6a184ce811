/*
 * Binds a multi-line text form field to a BaseViewHolderModel. The field is filled from the stored
 * value, and each text change writes back into model.newValue and model.errorValue. The error
 * label is then refreshed from provideError. Validation is ordered: empty text on a required field
 * gets the not-empty message; otherwise a non-empty pattern must match; otherwise the error is
 * cleared.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.databinding.MoleculeFormEditText2Binding
import java.util.regex.Pattern

@Deprecated("duplicate with :dynamicforms")
class TextAreaViewHolder(
    val binding: MoleculeFormEditText2Binding,
    listener: DynamicViewHolderListener
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    // Incremented on every bind; only the change listener from the latest bind writes to its
    // model, so setting this row's text does not reach rows bound earlier.
    private var bindGeneration = 0

    override fun bind(model: BaseViewHolderModel) {
        val generation = ++bindGeneration
        binding.cetType.apply {
            setTitle(model.component.title)
            isRequired = model.component.isRequired
            setDesc(model.component.help)
            setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            // Restores any earlier value before the hint, filter and change listener are set; a
            // null value clears the field so a recycled holder shows no text from another row.
            setText(model.newValue?.toString().orEmpty())
            setHint(model.component.placeholder.orEmpty())
            model.component.maxLength?.let {
                // maxLength is narrowed to Int, and the filter caps both typed and pasted text at
                // that many characters.
                setFilter(InputFilter.LengthFilter(it.toInt()))
            }
            setEnabled(model.component.isEnable)
            onChange {
                if (generation != bindGeneration) return@onChange
                // Empty text on an optional field falls through to the pattern branch. With an
                // empty pattern it is accepted and the error is cleared.
                if (it.isEmpty() && model.component.isRequired) {
                    model.errorValue = context.getString(R.string.text_field_can_not_empty)
                } else {
                    if (!model.component.pattern.isNullOrEmpty()) {
                        val pattern = Pattern.compile(model.component.pattern.orEmpty())
                        // matches() needs the whole text to fit the pattern, so "[0-9]+" rejects
                        // "12a".
                        if (!pattern.matcher(it).matches()) {
                            model.errorValue = "Format ${model.component.title} salah"
                        } else {
                            model.errorValue = null
                        }
                    } else {
                        model.errorValue = null
                        model.newValue = it
                    }
                }
                // The text is stored even when it fails validation, so the model always holds what
                // the field shows, with errorValue marking it invalid.
                model.newValue = it
                setError(model)
            }
        }
        setError(model)
    }

    private fun setError(model: BaseViewHolderModel) {
        // The label is shown only for a non-empty error, and a null error hides it and clears its
        // text.
        binding.tvError.isVisible = !model.provideError().isNullOrEmpty()
        binding.tvError.text = model.provideError()
    }

    companion object {
        fun create(viewGroup: ViewGroup, listener: DynamicViewHolderListener): TextAreaViewHolder {
            val binding = MoleculeFormEditText2Binding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            return TextAreaViewHolder(binding, listener)
        }
    }
}
