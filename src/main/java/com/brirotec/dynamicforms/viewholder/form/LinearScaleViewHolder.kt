/*
 * Binds a form component to a linear scale widget. It copies the title, flags and labels, builds
 * one option per integer from minimum to maximum, and records the user's pick in the model. The
 * onChange handler clears errorValue and refreshes the error display before it stores the picked
 * value. setError pushes whatever error the model provides to the widget, both at bind time and
 * after each change.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.MoleculeFormLinearScaleV2Binding
import com.brirotec.dynamicforms.widget.linear_scale.StaffincLinearScaleModel

class LinearScaleViewHolder(
    val binding: MoleculeFormLinearScaleV2Binding,
    val listener: DynamicViewHolderListener
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    companion object {
        fun create(viewGroup: ViewGroup, listener: DynamicViewHolderListener): LinearScaleViewHolder {
            val binding = MoleculeFormLinearScaleV2Binding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            return LinearScaleViewHolder(binding, listener)
        }
    }

    override fun bind(model: BaseViewHolderModel) = with(binding) {
        linearScale.title = model.component.title
        linearScale.isRequired = model.component.isRequired
        linearScale.desc = model.component.help ?: ""
        linearScale.isEnable = model.component.isEnable
        linearScale.minLabel = model.component.uiMinimumLabel ?: ""
        linearScale.maxLabel = model.component.uiMaximumLabel ?: ""

        // With no minimum the list is empty. Minimum 1 and maximum 5 give five options titled "1"
        // to "5". A missing maximum becomes 0, so minimum 1 then gives an empty range.
        val linearScaleModels = model.component.minimum?.let {
            it..(model.component.maximum ?: 0)
        }?.map {
            StaffincLinearScaleModel(
                title = it.toString(),
                value = it
            )
        } ?: emptyList()
        linearScale.values = ArrayList(linearScaleModels)
        linearScale.onChange {
            model.errorValue = null
            setError(model)
            model.newValue = it.value
        }
        // Restores an earlier choice by matching newValue against each option's value; no match
        // leaves the selection untouched.
        linearScaleModels.forEach {
            if(model.newValue == it.value) {
                linearScale.selectedValue = it
            }
        }

        setError(model)
    }

    internal fun setError(data: BaseViewHolderModel) {
        binding.linearScale.setError(data.provideError())
    }

}
