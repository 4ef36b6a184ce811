package com.brirotec.dynamicforms.viewholder.form

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TableRow
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.brirotec.dynamicforms.R
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.DialogCriteriaSubmissionBinding
import com.brirotec.dynamicforms.databinding.ItemCheckboxCustomValueBinding
import com.brirotec.dynamicforms.databinding.MoleculeFormCheckBoxV2Binding
import com.brirotec.dynamicforms.model.ComponentModel
import com.brirotec.dynamicforms.model.OptionModel
import com.brirotec.shared.commons.extensions.setRequired
import com.brirotec.shared.commons.helper.MarkdownHelper
import com.brirotec.shared.components.extensions.fullExpanded
import com.brirotec.shared.components.extensions.setVisible

class CheckboxViewHolder(
    val binding: MoleculeFormCheckBoxV2Binding,
    val listener: DynamicViewHolderListener
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    /**
     * Map<Int, String?> = (Key = index of the option in the list, value = value of the option or null if not selected)
     */
    private val selectedValues: MutableMap<Int, String?> = mutableMapOf()

    override fun bind(model: BaseViewHolderModel) {
        val anyOfOptions = model.component.anyOf ?: listOf()
        val normalOptions = anyOfOptions.toNormalOptions()

        // Built from the normal options only, so this list's indices are the keys used for normal
        // options in selectedValues.
        val normalOptionsConst = normalOptions.map { it.const.toString() }
        val isAnyCustomOption = anyOfOptions.takeCustomOption()
        val selectedValues = model.newValue.toSelectedValues()
        val isError = model.errorValue.isNullOrEmpty().not()

        // This fills this.selectedValues, which the custom list on the next line and all the row
        // views read from.
        this.selectedValues.clear()
        prepareSelectedValue(normalOptionsConst, selectedValues, isAnyCustomOption != null)
        val customOptions = this.selectedValues.toCustomOptions(normalOptions.size)

        binding.textTitle.text = model.component.title
        binding.textTitle.setRequired(isRequired = model.component.isRequired)
        setCaption(binding, model.component.help)
        // Old rows are removed before rebuilding, since each bind adds a fresh set of views.
        binding.linearLayoutCheckBox.removeAllViews()
        setError(model)
        setCriteriaAction(binding.buttonHelp, model.component)
        setupCheckbox(normalOptions, customOptions, this.selectedValues, isAnyCustomOption?.title, isError, model.component.isEnable, onUpdate = CheckboxViewHolderBindClosure(model, this))
        setupButtonOther(
            model.component.isEnable,
            isAnyCustomOption != null,
            isAnyCustomOption?.title ?: "",
            onUpdate = CheckboxViewHolderBindClosure2(model, this)
        )
    }

    private fun setCaption(binding: MoleculeFormCheckBoxV2Binding, placeholder: String?) {
        binding.textCaption.text = placeholder ?: ""
        // Empty or null help hides the caption instead of showing a blank line.
        binding.textCaption.setVisible(placeholder.isNullOrEmpty().not())
    }

    private fun Any?.toSelectedValues(): Map<String, Boolean> {
        return when (this) {
            is JsonArray -> {
                this.associate {
                    it.asString to true
                }
            }
            is Collection<*> -> {
                associate { it.toString() to true }
            }
            else -> {
                // For a plain value, the string form is parsed as a list rendering split on ", ".
                // For example, "[A, B]" gives {A=true, B=true}. A null value gives an empty map.
                this?.toString()
                    ?.removePrefix("[")
                    ?.removeSuffix("]")
                    ?.split(", ")
                    ?.map {
                        // Blank entries such as spaces are normalised to "", so "[]" yields a
                        // single "" key rather than nothing.
                        if (it.isBlank()) "" else it
                    }?.associateWith {
                        true
                    } ?: emptyMap()
            }
        }
    }

    /**
     * If several options are flagged as custom, only the last one supplies the custom row title.
     */
    private fun List<OptionModel>.takeCustomOption(): OptionModel? = lastOrNull { it._isCustomOptionValue == true }
    private fun List<OptionModel>.toNormalOptions(): List<OptionModel> = filter { it._isCustomOptionValue != true }
    /**
     * Keys at or past the normal option count are custom rows. A null value becomes "" so the row
     * shows an empty edit text.
     */
    private fun Map<Int, String?>.toCustomOptions(normalOptionsSize: Int): Collection<String> = filterKeys { it >= normalOptionsSize }.values.map { it ?: "" }
    /**
     * Null slots are unchecked entries and are dropped, so onUpdate only ever receives checked or
     * typed values.
     */
    private fun Map<Int, String?>.toSelectedValuesOrNull(): Collection<String> = values.filterNotNull()

    private fun setupButtonOther(isEnabled: Boolean, isAnyCustomOption: Boolean, customOptionTitle: String, maxOptionSize: Int = MAX_OPTION_SIZE, onUpdate: (Collection<String>) -> Unit) {
        // The button only shows when the component allows a custom option, the field is enabled
        // and the map holds fewer than maxOptionSize entries.
        binding.buttonAddOther.isVisible = isAnyCustomOption && selectedValues.size < maxOptionSize && isEnabled
        binding.buttonAddOther.setOnClickListener {
            // The new row's index is the map size before insertion. This is the next free key,
            // because keys run contiguously from 0.
            binding.linearLayoutCheckBox.addView(generateCheckBoxCustomValue(customOptionTitle, "", selectedValues.size, false, true, false, onUpdate))
            // The slot is added after the view so the size used as the index above is not shifted.
            // It stays null until the user checks the box or types.
            selectedValues[selectedValues.size] = null
            // The limit counts every entry, normal and custom. With MAX_OPTION_SIZE 10 and 3
            // normal options, at most 7 custom rows can exist before the button hides.
            binding.buttonAddOther.isVisible = isAnyCustomOption && selectedValues.size < maxOptionSize
        }
    }

    /**
     * Update selected values based on the normal options and selected values
     * @param normalOptionsConst List of normal options const
     * @param selectedValues Map of selected values (Key = value, Value = true if selected)
     */
    private fun prepareSelectedValue(normalOptionsConst: List<String>, selectedValues: Map<String, Boolean>, isAnyCustomOption: Boolean) {
        // A selected value that matches no normal option const is treated as a typed custom value.
        // For example, consts [A, B] with selected {A, C} give the custom list [C].
        val customSelectedValuesConst = selectedValues.filter { it.key !in normalOptionsConst }.filter { it.value }.keys.toList()

        // Normal options take keys 0 to n-1 in option order. An unselected option keeps its key
        // with a null value, so later code can still address it by position.
        normalOptionsConst.forEachIndexed { index, const ->
            this.selectedValues[index] = if (selectedValues[const] == true) const else null
        }

        // Custom values take the keys after the normal options. For example, consts [A, B] with
        // selected {A, C, D} give {0=A, 1=null, 2=C, 3=D}.
        if (customSelectedValuesConst.isNotEmpty()) {
            /**
             * Value of selected values from array
             */
            customSelectedValuesConst.forEachIndexed { index, const ->
                this.selectedValues[normalOptionsConst.size + index] = const
            }
        } else if (isAnyCustomOption) {
            /**
             * Default value when is any custom option
             */
            this.selectedValues[normalOptionsConst.size] = null
        }
    }

    /**
     * Setup the checkbox based on the options available
     * @param normalOptions List of normal options
     * @param customOptions List of custom options
     * @param selectedValues Map of selected values (Key = index coloumn in list and value = value of the option)
     * @param customOptionTitle Title of the custom option
     * @param isError If the checkbox has an error
     * @param isEnable If the checkbox is enabled
     * @param onUpdate Callback on update (Get values from the selected values inputed by user)
     */
    private fun setupCheckbox(normalOptions: List<OptionModel>, customOptions: Collection<String>, selectedValues: Map<Int, String?>, customOptionTitle: String?, isError: Boolean, isEnable: Boolean, onUpdate: (Collection<String>) -> Unit) {
        normalOptions.forEachIndexed { index, optionModel ->
            binding.linearLayoutCheckBox.addView(generateCheckBox(optionModel.title, optionModel.const.toString(), index, isError, isEnable, !selectedValues[index].isNullOrEmpty(), onUpdate))
        }

        // Custom rows are drawn only when a custom option exists, because its title is the row
        // label.
        customOptionTitle?.let {
            binding.linearLayoutCheckBox.apply {
                customOptions.forEachIndexed { index, value ->
                    val indexOfCustomOption = normalOptions.size + index // custom values follow the normal options in selectedValues
                    // A custom row starts checked only when its slot holds a value, including "".
                    // A null slot starts unchecked.
                    addView(generateCheckBoxCustomValue(it, value, normalOptions.size + index, isError, isEnable, selectedValues[indexOfCustomOption] != null, onUpdate))
                }
            }
        }
    }

    private fun generateCheckBox(title: String?, const: String, index: Int, isError: Boolean, isEnable: Boolean, isChecked: Boolean, onUpdate: (Collection<String>) -> Unit): CheckBox {
        return CheckBox(itemView.context).apply {
            this@CheckboxViewHolder.setLayoutParams(this)
            setup(this, index, title, isError, isEnable, isChecked)
            setOnCheckedChangeListener { _, isChecked ->
                onCheckedChange(this, isChecked, index, const, onUpdate)
            }
        }
    }

    private fun generateCheckBoxCustomValue(title: String?, const: String, index: Int, isError: Boolean, isEnable: Boolean, isChecked: Boolean, onUpdate: (Collection<String>) -> Unit): LinearLayoutCompat {
        val customBinding = ItemCheckboxCustomValueBinding.inflate(LayoutInflater.from(itemView.context))

        setLayoutParam(customBinding)

        customBinding.checkbox.also {
            setup(it, index, title, isError, isEnable, isChecked)
        }
        // setText runs inside setupEditText before the TextWatcher is attached, so the initial
        // text does not trigger onUpdate.
        setupEditText(customBinding, isEnable, const, index, onUpdate)

        // Tapping anywhere on the custom row toggles its checkbox while it is enabled.
        customBinding.root.setOnClickListener {
            if (customBinding.checkbox.isEnabled) customBinding.checkbox.performClick()
        }

        customBinding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChange(customBinding, isChecked, index, onUpdate)
        }

        return customBinding.root
    }

    /**
     * Set error in the checkbox item
     */
    private fun setError(data: BaseViewHolderModel) {
        // The underline turns red only for a non-empty error. The error text is shown for any
        // non-null error, including an empty one.
        val rColor = if (data.provideError()?.isNotEmpty() == true) R.color.reddish else R.color.very_light_grey
        binding.viewLine.setBackgroundColor(ContextCompat.getColor(itemView.context, rColor))
        binding.textError.text = data.provideError()
        binding.textError.setVisible(data.provideError() != null)
    }

    private fun setCriteriaAction(view: View, data: ComponentModel) {
        // The help button shows only when help text exists, and the dialog renders that text as
        // Markdown.
        view.setVisible(data.help.isNullOrEmpty().not())
        view.setOnClickListener {
            criteriaDialog(data)
        }
    }

    private fun criteriaDialog(data: ComponentModel) {
        val dialog = BottomSheetDialog(itemView.context)
        val binding = DialogCriteriaSubmissionBinding.inflate(LayoutInflater.from(itemView.context))

        dialog.setContentView(binding.root)
        // The sheet is shown before fullExpanded is applied to its content.
        dialog.show()
        dialog.fullExpanded(binding.root)

        val title = data.title
        val desc = data.help

        binding.textTitle.text = title
        MarkdownHelper.buildMarkwon(itemView.context).setMarkdown(binding.textCriteria, desc ?: "")
    }

    /**
     * @param customBinding            Binding of the custom value checkbox item
     * @param isChecked                If the checkbox is checked
     * @param index                    Index of the checkbox
     * @param onUpdate                 Callback on update (Get values from the selected values inputed by user)
     */
    private fun onCheckedChange(customBinding: ItemCheckboxCustomValueBinding, isChecked: Boolean, index: Int, onUpdate: (Collection<String>) -> Unit) {
        // A custom row's text can only be edited while its box is checked.
        customBinding.editText.isEnabled = isChecked // Enable or disable the edit text based on the checkbox state
        // A checked custom row stores whatever text is currently typed, which may be "".
        onCheckedChange(customBinding.checkbox, isChecked, index, customBinding.editText.text.toString(), onUpdate)
    }

    /**
     * Update selected values based on the edit text value
     * @param customBinding            Binding of the custom value checkbox item
     * @param index                    Index of the checkbox
     * @param editable                 Value of the edit text value in checkbox item
     */
    private fun doAfterTextChange(customBinding: ItemCheckboxCustomValueBinding, index: Int, editable: Editable?, onUpdate: (Collection<String>) -> Unit) {
        // A null Editable is stored as "", so the slot counts as a value and is reported by
        // onUpdate.
        selectedValues[index] = editable?.toString() ?: ""
        // Typing colours the box as checked, without an error tint.
        setColorCheckbox(customBinding.checkbox, false, true)
        onUpdate(selectedValues.toSelectedValuesOrNull())
    }

    /**
     * Set the layout params of the checkbox custom value item
     * @param customBinding            Binding of the custom value checkbox item
     */
    private fun setLayoutParam(customBinding: ItemCheckboxCustomValueBinding) {
        val lParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        customBinding.root.layoutParams = lParams
    }

    /**
     * Setup the edit text that is exists in the custom value checkbox item
     * @param customBinding            Binding of the custom value checkbox item
     * @param isEnabled                If the edit text is enabled
     * @param const                    Initial text of the custom value
     * @param index                    Index of the custom value in selectedValues
     * @param onUpdate                 Callback on update (Get values from the selected values inputed by user)
     */
    private fun setupEditText(customBinding: ItemCheckboxCustomValueBinding, isEnabled: Boolean, const: String, index: Int, onUpdate: (Collection<String>) -> Unit) {
        customBinding.editText.isEnabled = isEnabled
        customBinding.editText.setText(const)
        customBinding.editText.clearFocus()
        customBinding.editText.hint = binding.root.context.getString(R.string.custom_value_radio_checkbox_hint)
        customBinding.editText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    doAfterTextChange(customBinding, index, s, onUpdate)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
        )
    }

    /**
     * Set the layout params of the checkbox normal item
     * @param checkBox Checkbox created in [generateCheckBox]
     */
    private fun setLayoutParams(checkBox: CheckBox) {
        val lParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
        // A 24 px top margin separates normal checkboxes. Custom rows use their own layout params
        // without it.
        lParams.setMargins(0, 24, 0, 0)
        checkBox.layoutParams = lParams
    }

    /**
     * Handle checked and uncheked from the checkbox item based on the index and its value
     * @param checkBox Checkbox whose state changed
     * @param isChecked If the checkbox is checked
     * @param index Index of the checkbox
     */
    private fun onCheckedChange(
        checkBox: CheckBox,
        isChecked: Boolean,
        index: Int,
        const: String,
        onUpdate: (Collection<String>) -> Unit
    ) {
        if (isChecked) {
            selectedValues[index] = const
        } else {
            selectedValues[index] = null
        }
        // Any user toggle clears the error tint; the error state only comes from bind.
        setColorCheckbox(checkBox, false, isChecked)
        onUpdate(selectedValues.toSelectedValuesOrNull())
    }

    private fun setColorCheckbox(checkBox: CheckBox, isError: Boolean, isChecked: Boolean) {
        // Error takes priority over the checked state when choosing the tint.
        checkBox.buttonTintList = ColorStateList.valueOf(if (isError) ContextCompat.getColor(itemView.context, R.color.reddish) else if (isChecked) ContextCompat.getColor(itemView.context, R.color.yellow) else ContextCompat.getColor(itemView.context, R.color.brown_grey))
    }

    /**
     * Setup generic properties of the checkbox
     * @param checkBox Checkbox created in [generateCheckBox] or [generateCheckBoxCustomValue]
     * @param index Index of the checkbox
     * @param title Title of the checkbox
     * @param isEnable If the checkbox is enabled
     * @param isChecked If the checkbox is checked
     */
    private fun setup(checkBox: CheckBox, index: Int, title: String?, isError: Boolean, isEnable: Boolean, isChecked: Boolean) {
        checkBox.setPadding(36, 0, 0, 0)
        checkBox.setTextColor(ContextCompat.getColor(itemView.context, R.color.brown_grey))
        // The view id is set to the option's key in selectedValues.
        checkBox.id = index
        checkBox.textSize = 12f
        checkBox.text = title
        checkBox.isEnabled = isEnable
        checkBox.isChecked = isChecked
        setColorCheckbox(checkBox, isError, isChecked)
    }

    companion object {
        private const val MAX_OPTION_SIZE = 10

        fun create(viewGroup: ViewGroup, listener: DynamicViewHolderListener): CheckboxViewHolder {
            val binding =
                MoleculeFormCheckBoxV2Binding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )

            return CheckboxViewHolder(binding, listener)
        }
    }
}
