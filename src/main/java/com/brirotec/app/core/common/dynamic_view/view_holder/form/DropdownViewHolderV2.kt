/*
 * Shows a form component's options as a dialog dropdown that can switch to a free-text custom
 * value, and keeps the model in step with what the user picks or types. bind fills the dropdown
 * and a parallel option list, wires a selection callback and a text watcher that both write into
 * the model, then restores the prefilled choice and its error. The model's
 * _isCustomOptionValueEnabled flag is shared by all of these: selection and prefill set it, the
 * text watcher obeys it, and setError reads it to pick which field shows the error.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.dynamic_view.model.OptionModel
import com.brirotec.app.core.extension.data_type.ifNullOrEmpty
import com.brirotec.app.databinding.MoleculeFormDropDown2Binding
import com.brirotec.app.presentation.widget.DropdownType
import com.brirotec.app.presentation.widget.BrirotecDropdownModel

@Deprecated("duplicate with :dynamicforms")
class DropdownViewHolderV2(
    val binding: MoleculeFormDropDown2Binding,
    val listener: DynamicViewHolderListener
) :
    AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    /**
     * Kept so the next bind can detach it; otherwise a recycled holder would keep writing typed
     * text into an earlier model.
     */
    private var customOptionWatcher: TextWatcher? = null

    companion object {
        fun create(
            viewGroup: ViewGroup,
            listener: DynamicViewHolderListener
        ): DropdownViewHolderV2 {
            return DropdownViewHolderV2(
                MoleculeFormDropDown2Binding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                ),
                listener
            )
        }
    }

    override fun bind(model: BaseViewHolderModel) {
        binding.kdType.title = model.component.title
        binding.kdType.isRequired = model.component.isRequired
        binding.kdType.isEnabled = model.component.isEnable
        binding.kdType.desc = model.component.help ?: ""

        binding.kdType.dropdownType = DropdownType.DIALOG
        binding.kdType.limitShowSearchBar = 0

        val listValue = arrayListOf<BrirotecDropdownModel>()
        // Options are taken from anyOf, else oneOf, else allOf; mapIndexed fills listValue and
        // returns the same options, so optionsModel and the dropdown values share one order.
        val optionsModel = model.component.anyOf
            .ifNullOrEmpty {
                model.component.oneOf.ifNullOrEmpty {
                    model.component.allOf
                }
            }
            ?.mapIndexed { index, anyOf ->
                listValue.add(
                    BrirotecDropdownModel(
                        index, anyOf.title, value = anyOf.const.toString()
                    )
                )

                // check new value dari anyOf
                // untuk next sectionRef
                if (anyOf.const.toString() == model.newValue.toString()) {
                    // Matching uses string forms, so a const of 1 matches a newValue of "1". Each
                    // pass can overwrite nextSectionRef, so the last qualifying option wins.
                    model.nextSectionRef = anyOf.sectionTargetRef
                } else {
                    // check custom option value
                    if (model._isCustomOptionValueEnabled && anyOf._isCustomOptionValue == true) {
                        // The flag read here is whatever the last selection or bind left, since
                        // setPrefillValue recomputes it only after this loop.
                        model.nextSectionRef = anyOf.sectionTargetRef
                    }
                }

                anyOf
            }

        binding.kdType.hint = model.component.placeholder ?: ""
        binding.kdType.values = listValue
        binding.kdType.onItemSelected { item ->
            optionsModel?.let {
                // Options are found by title, so two options with the same title resolve to the
                // first; first throws if no title matches.
                val selectedOption = it.first { o -> o.title == item.title }
                // Choosing a custom option switches input to the free-text field, which then
                // writes newValue as text. Choosing it again while the field shows keeps the typed
                // text as newValue.
                val keepTypedText = binding.kdType.isCustomOptionValue() && selectedOption._isCustomOptionValue == true
                model._isCustomOptionValueEnabled = selectedOption._isCustomOptionValue == true
                binding.kdType.setCustomOptionValue(model._isCustomOptionValueEnabled)
                if (!keepTypedText) {
                    model.newValue = selectedOption.const
                }
                model.nextSectionRef = selectedOption.sectionTargetRef
                model.errorValue = null

                // Decisive components make the listener re-evaluate conditional rendering; others
                // only report changed data.
                if (model.component.isDecisiveRender) {
                    listener.onConditionalRenderChanged()
                } else {
                    listener.onDataChanged()
                }

                // Runs after the flag is updated so the error lands on the field now in use.
                setError(model)
            }
        }

        customOptionWatcher?.let { binding.kdType.customOptionValue.removeTextChangedListener(it) }
        // The watcher stays attached when a normal option is picked, but ignores input until
        // custom mode is on again.
        customOptionWatcher = binding.kdType.customOptionValue.doAfterTextChanged {
            if (model._isCustomOptionValueEnabled) {
                model.newValue = it.toString()
            }
        }

        setPrefillValue(model, optionsModel)
        setError(model)
    }

    /**
     * Custom mode is on when newValue is non-null and equals no option const. Example: consts "A"
     * and "B" with newValue "xyz" select the item with a blank value and put "xyz" in the text
     * field; newValue "A" selects item "A" and clears the text.
     */
    private fun setPrefillValue(model: BaseViewHolderModel, optionsModel: List<OptionModel>?) {
        binding.kdType.selectedValue = null

        // Uses equals, unlike the string comparison in bind, so a const of 1 does not contain a
        // newValue of "1" here.
        val isContainsOptions = optionsModel?.any { it.const == model.newValue } == true
        val isCreateCustomValue = model.newValue != null && !isContainsOptions
        model._isCustomOptionValueEnabled = isCreateCustomValue

        for (item in binding.kdType.values) {
            if (item.value == model.newValue.toString() || item
                    .value?.isBlank() == true && isCreateCustomValue
            ) {
                binding.kdType.selectedValue = item
                // Apabila dia custom value maka isiin customOptionValue-nya sebagai inputannya
                binding.kdType.setCustomOptionValue(if (isCreateCustomValue) model.newValue.toString() else "")
                binding.kdType.setCustomOptionValue(isCreateCustomValue)
            }
        }
    }

    /**
     * Error goes to the custom text field while custom mode is on, otherwise to the dropdown.
     */
    fun setError(model: BaseViewHolderModel) {
        if (model._isCustomOptionValueEnabled) {
            binding.kdType.setCustomOptionValueError(model.provideError())
        } else {
            binding.kdType.setError(model.provideError())
        }
    }
}
