/*
 * Binds one form field to a dialog-style dropdown widget and writes the user's choice back into
 * the shared BaseViewHolderModel. bind builds the widget's entries from the component's option
 * list, then restores the section reference and highlighted entry from the model's stored
 * newValue. It registers select and unselect callbacks that update the model and notify the
 * DynamicViewHolderListener. The companion create inflates the layout and wraps it in the holder.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.dynamicforms.R
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.MoleculeFormDropDown2V2Binding
import com.brirotec.dynamicforms.widget.DropdownType
import com.brirotec.dynamicforms.widget.BrirotecDropdownModel
import com.brirotec.shared.commons.extensions.ifNullOrEmpty

class DropdownViewHolder(
    val binding: MoleculeFormDropDown2V2Binding,
    val listener: DynamicViewHolderListener
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    override fun bind(model: BaseViewHolderModel) {
        val version = model.version
        binding.kdType.title = model.component.title
        binding.kdType.isRequired = model.component.isRequired
        binding.kdType.isEnabled = model.component.isEnable
        binding.kdType.desc = model.component.help ?: ""
        binding.kdType.dropdownType = DropdownType.DIALOG

        val optionModels: MutableList<BrirotecDropdownModel> = mutableListOf()
        // Options come from anyOf, falling back through ifNullOrEmpty to oneOf and then allOf, so
        // only one of the three lists feeds the widget.
        val listOfOptions = model.component.anyOf.ifNullOrEmpty {
            model.component.oneOf.ifNullOrEmpty {
                model.component.allOf
            }
        }


        // Each entry's id is its index in the option list. Consts are compared as strings, so a
        // stored value of 2 matches a const of 2 and restores that option's nextSectionRef on
        // rebind.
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
            }
        }

        binding.kdType.hint = model.component.placeholder ?: ""
        binding.kdType.values = ArrayList(optionModels)


        binding.kdType.onItemSelected { item ->
            listOfOptions?.let {
                // The chosen item is mapped back by title, so duplicate titles resolve to the
                // first match, and first throws if no title matches.
                val selectedModel = it.first { e -> e.title == item.title }
                model.newValue = selectedModel.const
                model.nextSectionRef = selectedModel.sectionTargetRef
                model.errorValue = null
                // Decisive components report through onConditionalRenderChanged and all others
                // through onDataChanged, so exactly one callback fires per change.
                if (model.component.isDecisiveRender) {
                    listener.onConditionalRenderChanged()
                } else {
                    listener.onDataChanged()
                }
            }
        }

        binding.kdType.onItemUnselected {
            model.newValue = null
            model.nextSectionRef = null
            // Clearing a required field stores the empty-field message as the error; an optional
            // field ends with no error.
            model.errorValue = if (model.component.isRequired) {
                binding.root.context.getString(R.string.text_field_can_not_empty)
            } else {
                null
            }
            if (model.component.isDecisiveRender) {
                listener.onConditionalRenderChanged()
            } else {
                listener.onDataChanged()
            }
        }

        // Reset before matching, because selectedValue is set only when an entry matches; without
        // it, an earlier bind's selection would stay shown.
        binding.kdType.selectedValue = null
        binding.kdType.values.forEach {
            if (it.value == model.newValue.toString()) {
                binding.kdType.selectedValue = it
            }
        }

        // The error is read from provideError after the selection is restored.
        binding.kdType.setError(model.provideError())
    }

    companion object {
        /**
         * The layout is inflated with the parent's context but not attached (attachToRoot false).
         */
        fun create(viewGroup: ViewGroup, listener: DynamicViewHolderListener): DropdownViewHolder {
            val binding = MoleculeFormDropDown2V2Binding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            return DropdownViewHolder(binding, listener)
        }
    }
}
