/*
 * Binds one V1 typed question to an EditText: title, caption, optional prefix, keyboard type, the
 * current answer, and a listener that turns each edit into the question's value and preview. The
 * listener is the only state the holder keeps, and bind takes the old one off before anything can
 * fire it.
 */
package com.brirotec.app.presentation.adapter.molecule

import android.text.InputType
import androidx.core.widget.doAfterTextChanged
import android.text.TextWatcher
import com.brirotec.app.core.constants.QuestionCons
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.databinding.MoleculeFormEditTextBinding

/**
 * A typed answer (text, text area, email, phone, number). Integer and number fields keep a number
 * as their value; an empty field has none.
 */
@Deprecated("This class is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance", level = DeprecationLevel.WARNING)
class FormEditTextViewHolder(val binding: MoleculeFormEditTextBinding) : BaseMoleculeViewHolder(binding) {

    /**
     * Listener attached by the last bind; kept so the next bind can remove it.
     */
    private var watcher: TextWatcher? = null

    override fun bind(data: DynamicView) {
        super.bind(data)
        binding.textTitle.text = setTitle(data)
        binding.textCaption.text = data.jsonSchema.description
        binding.textCaption.setVisible(!data.jsonSchema.description.isNullOrEmpty())
        // A schema value prefix wins over the UI currency; with neither, the prefix view is
        // hidden.
        val prefix = data.jsonSchema.valuePrefix ?: data.uiSchemaRule.uiCurrency
        binding.textPrefix.text = prefix
        binding.textPrefix.setVisible(!prefix.isNullOrEmpty())
        setCriteriaAction(binding.buttonHelp, data)

        binding.editTextValue.apply {
            // The recycled holder's listener still writes to its old question: drop it first.
            watcher?.let { removeTextChangedListener(it) }
            // Integer and number schemas get the numeric keyboard whatever the widget says; the
            // decimal flag lets a dot be typed into integer fields too.
            inputType = when {
                data.jsonSchema.type == "integer" || data.jsonSchema.type == "number" ||
                        data.uiSchemaRule.uiWidget == QuestionCons.TYPE.NUMBER ->
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                data.uiSchemaRule.uiWidget == QuestionCons.TYPE.EMAIL ->
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                data.uiSchemaRule.uiWidget == QuestionCons.TYPE.PHONE || data.uiSchemaRule.uiWidget == QuestionCons.TYPE.PHONE_NUMBER ->
                    InputType.TYPE_CLASS_PHONE
                data.uiSchemaRule.uiWidget == QuestionCons.TYPE.TEXT_AREA ->
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                else -> InputType.TYPE_CLASS_TEXT
            }
            hint = data.uiSchemaRule.uiPlaceholder
            // Shows the preview when there is one, else the value; this runs before the new
            // listener exists, so it doesn't rewrite the answer.
            setText((data.preview ?: data.value)?.toString().orEmpty())
            // Read-only only when uiReadOnly is explicitly true; null leaves the field editable.
            isEnabled = data.isEnable && data.uiSchemaRule.uiReadOnly != true
            watcher = doAfterTextChanged { text ->
                val typed = text?.toString().orEmpty()
                // Text that doesn't parse clears the value while the field keeps showing it: on an
                // integer field "12" gives 12 but "12.5" gives null; on a number field "3.5" gives
                // 3.5f.
                data.value = when {
                    typed.isEmpty() -> null
                    data.jsonSchema.type == "integer" -> typed.toIntOrNull()
                    data.jsonSchema.type == "number" -> typed.toFloatOrNull()
                    else -> typed
                }
                data.preview = data.value
            }
        }
        showFormError(data, binding.viewLine, binding.textError)
    }
}
