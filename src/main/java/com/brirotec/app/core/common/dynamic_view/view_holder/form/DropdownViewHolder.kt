/*
 * Binds a choice component to a dialog-style dropdown and reports changes to a
 * DynamicViewHolderListener. bind builds the option list from the component's schema choices and
 * restores the selection and next section reference from the model's stored value. It then
 * registers select and unselect handlers that write the model and tell the listener whether the
 * form's conditional layout or only its data changed. On selection an option is matched by its
 * title, but on restore it is matched by the text of its const value.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.extension.data_type.ifNullOrEmpty
import com.brirotec.app.databinding.MoleculeFormDropDown2Binding
import com.brirotec.app.presentation.widget.DropdownType
import com.brirotec.app.presentation.widget.BrirotecDropdownModel

@Deprecated("duplicate with :dynamicforms")
class DropdownViewHolder(
    val binding: MoleculeFormDropDown2Binding,
    val listener: DynamicViewHolderListener,
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    override fun bind(model: BaseViewHolderModel) {
        model.version

        binding.kdType.apply {
            title = model.component.title
            isRequired = model.component.isRequired
            isEnabled = model.component.isEnable
            desc = model.component.help.orEmpty()
            dropdownType = DropdownType.DIALOG
        }

        val adapterValue = ArrayList<BrirotecDropdownModel>()

        // Options come from anyOf, falling back to oneOf, then allOf
        val optionModel = model.component.anyOf.ifNullOrEmpty {
            model.component.oneOf.ifNullOrEmpty {
                model.component.allOf
            }
        }

        optionModel.apply {
            // Each option's position becomes its id and its const, as text, becomes its value; for
            // example, the third option gets id 2.
            optionModel?.forEachIndexed { index, item ->
                adapterValue.add(
                    BrirotecDropdownModel(
                        id = index, title = item.title, value = item.const.toString()
                    )
                )

                // Restores the section jump for an answer that is already stored; if several
                // options match, the last one wins.
                if (item.const.toString() == model.newValue.toString()) {
                    model.nextSectionRef = item.sectionTargetRef
                }
            }
        }

        binding.kdType.apply {
            hint = model.component.placeholder.orEmpty()
            values = adapterValue
        }

        binding.kdType.onItemSelected {
            // The picked item is mapped back by title, so with duplicate titles the earliest
            // option is taken; newValue keeps the const itself, not its text.
            optionModel?.first { option ->
                option.title == it.title
            }?.let { opt ->
                model.newValue = opt.const
                model.nextSectionRef = opt.sectionTargetRef
                model.errorValue = null

                // Decisive components can change which fields show, so they trigger a conditional
                // re-render instead of a plain data update.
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
            // Clearing a required field stores the empty-field message as its error.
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

        // The selection is reset first so that a reused holder does not keep the previous row's
        // pick; a null newValue compares as the text "null".
        binding.kdType.selectedValue = null
        binding.kdType.values.forEach { item: BrirotecDropdownModel ->
            if (item.value == model.newValue.toString()) {
                binding.kdType.selectedValue = item
            }
        }

        binding.kdType.setError(model.provideError())
    }

    companion object {
        fun create(
            viewGroup: ViewGroup,
            listener: DynamicViewHolderListener,
        ): DropdownViewHolder {
            val binding = MoleculeFormDropDown2Binding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            return DropdownViewHolder(binding, listener)
        }
    }
}
