/*
 * Binds a dropdown form field that can also carry a free-text answer through an option flagged
 * _isCustomOptionValue. It builds entries like the plain holder, then wires selection handling
 * that switches the widget and model between fixed and custom modes. A single text watcher,
 * registered once per holder, copies typed text into newValue while custom mode is on; it reads
 * the boundModel field, so it always writes to the most recently bound model. bind must finish in
 * this order: listeners, boundModel, prefill via setPrefillValue, then setError, because prefill
 * recomputes the custom flag that setError uses to route the message.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.MoleculeFormDropDown2V2Binding
import com.brirotec.dynamicforms.model.OptionModel
import com.brirotec.dynamicforms.widget.DropdownType
import com.brirotec.dynamicforms.widget.BrirotecDropdownModel
import com.brirotec.shared.commons.extensions.ifNullOrEmpty

class DropdownViewHolderV2(
    val binding: MoleculeFormDropDown2V2Binding,
    val listener: DynamicViewHolderListener
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    /**
     * Latest model passed to bind; the one-time text watcher reads this instead of capturing a
     * model, so a recycled holder writes to the current item.
     */
    private var boundModel: BaseViewHolderModel? = null
    /**
     * Guards the watcher registration so rebinding does not stack extra watchers on the same
     * field.
     */
    private var customTextListenerAdded = false

    override fun bind(model: BaseViewHolderModel) {
        binding.kdType.title = model.component.title
        binding.kdType.isRequired = model.component.isRequired
        binding.kdType.isEnabled = model.component.isEnable
        binding.kdType.desc = model.component.help ?: ""
        binding.kdType.dropdownType = DropdownType.DIALOG
        binding.kdType.limitShowSearchBar = 0

        val optionModels: MutableList<BrirotecDropdownModel> = mutableListOf()
        val listOfOptions = model.component.anyOf.ifNullOrEmpty {
            model.component.oneOf.ifNullOrEmpty {
                model.component.allOf
            }
        }


        listOfOptions?.forEachIndexed { i, j ->
            optionModels.add(
                BrirotecDropdownModel(
                    id = i,
                    title = j.title,
                    value = j.const?.toString(),
                )

            )
            //Check if newValue is selected
            if (j.const?.toString() == model.newValue.toString()) {
                model.nextSectionRef = j.sectionTargetRef
            } else if (model._isCustomOptionValueEnabled == true && j._isCustomOptionValue == true) {
                model.nextSectionRef = j.sectionTargetRef
            }
        }

        binding.kdType.hint = model.component.placeholder ?: ""
        binding.kdType.values = ArrayList(optionModels)

        binding.kdType.onItemSelected { item ->
            listOfOptions?.let {
                val selectedModel = it.first { e -> e.title == item.title }

                // Re-selecting the custom option while already in custom mode keeps the typed text
                // as newValue. Any other selection replaces newValue with the option's const.
                val keepTypedText = binding.kdType.isCustomOptionValue && selectedModel._isCustomOptionValue == true
                model._isCustomOptionValueEnabled = selectedModel._isCustomOptionValue == true
                // Entering custom mode from a fixed option clears the text field, so stale text is
                // not shown.
                if (!binding.kdType.isCustomOptionValue && selectedModel._isCustomOptionValue == true) {
                    binding.kdType.setCustomOptionValue("")
                }
                binding.kdType.isCustomOptionValue = model._isCustomOptionValueEnabled

                if (!keepTypedText) {
                    model.newValue = selectedModel.const
                }
                model.nextSectionRef = selectedModel.sectionTargetRef
                model.errorValue = null


                if (model.component.isDecisiveRender) {
                    listener.onConditionalRenderChanged()
                } else {
                    listener.onDataChanged()
                }

                // Runs after the mode switch so the error lands on the dropdown or on the text
                // field, matching the new mode.
                setError(model)

            }
        }

        boundModel = model
        if (!customTextListenerAdded) {
            customTextListenerAdded = true
            // Only updates newValue. It does not call the listener, so typed text reaches the
            // model without triggering a data-change callback.
            binding.kdType.customOptionValue.doAfterTextChanged {
                val current = boundModel
                if (current?._isCustomOptionValueEnabled == true) {
                    current.newValue = it.toString()
                }
            }
        }

        setPrefillValue(model, listOfOptions)

        setError(model)
    }

    /**
     * Custom mode is derived from newValue: it is true when newValue is non-null and no option has
     * a non-empty const equal to it. For example, with consts A, B and a blank one, newValue
     * "hello" gives true, selects the blank-valued entry and shows "hello" in the text field.
     * newValue "A" gives false and selects entry A.
     */
    private fun setPrefillValue(
        model: BaseViewHolderModel,
        listOfOptions: List<OptionModel>?,
    ) {
        binding.kdType.selectedValue = null
        val isCustomOptionValue = listOfOptions.orEmpty().any {
            it.const != "" && it.const == model.newValue
        }.let {
            model.newValue != null && !it
        }
        // Overwritten on every bind, so the mode always follows the stored value rather than any
        // earlier selection.
        model._isCustomOptionValueEnabled = isCustomOptionValue


        binding.kdType.values.forEach {
            if (it.value == model.newValue.toString() || it.value?.isBlank() == true && isCustomOptionValue) {
                binding.kdType.selectedValue = it

                if (isCustomOptionValue) {
                    binding.kdType.setCustomOptionValue(model.newValue.toString())
                }

                // The widget's mode flag is set only when some entry matched; with no match it
                // keeps its previous state.
                binding.kdType.isCustomOptionValue = isCustomOptionValue
            }
        }
    }

    /**
     * In custom mode the error is shown on the text field; otherwise it is shown on the dropdown
     * itself.
     */
    fun setError(model: BaseViewHolderModel) {
        if (model._isCustomOptionValueEnabled == true) {
            binding.kdType.setCustomOptionValueError(model.provideError())
        } else {
            binding.kdType.setError(model.provideError())
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, which adds the view later.
         */
        fun create(
            viewGroup: ViewGroup,
            listener: DynamicViewHolderListener
        ): DropdownViewHolderV2 {
            val binding = MoleculeFormDropDown2V2Binding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            return DropdownViewHolderV2(binding, listener)
        }
    }
}
