/*
 * Binds a linear-scale form field. The component's texts and flags are copied into the scale
 * widget, and one option is built for each integer from minimum to maximum. The stored answer is
 * then restored and any error shown. Picking an option clears the model's error and writes the
 * option's value to newValue.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.databinding.MoleculeFormLinearScaleBinding
import com.brirotec.app.presentation.widget.linear_scale.StaffincLinearScaleModel

@Deprecated(message = "duplicate with :dynamicforms")
class LinearScaleViewHolder constructor(
    val binding: MoleculeFormLinearScaleBinding,
    val listener: DynamicViewHolderListener,
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    override fun bind(model: BaseViewHolderModel) {
        binding.linearScale.title = model.component.title
        binding.linearScale.isRequired = model.component.isRequired
        binding.linearScale.desc = model.component.help ?: ""
        binding.linearScale.isEnable = model.component.isEnable
        binding.linearScale.minLabel = model.component.uiMinimumLabel ?: ""
        binding.linearScale.maxLabel = model.component.uiMaximumLabel ?: ""
        val minimum = model.component.minimum
        // No minimum means no options. A null maximum makes the range end at 0, so a minimum of 1
        // gives no options, while a minimum of -2 gives three options: -2, -1 and 0.
        val values = if (minimum == null) {
            emptyList()
        } else {
            (minimum..(model.component.maximum ?: 0)).map {
                // The label is the number as text and the value is the integer itself.
                StaffincLinearScaleModel(
                    it.toString(),
                    it,
                )
            }
        }
        binding.linearScale.values = ArrayList(values)
        binding.linearScale.onChange {
            model.errorValue = null
            setError(model)

            model.newValue = it.value
        }
        // Options are matched by value, so a newValue of 3 selects the option labelled "3". If no
        // option matches, selectedValue is left untouched.
        values.forEach {
            if (model.newValue == it.value) {
                binding.linearScale.selectedValue = it
            }
        }
        // This runs on every bind, so an error already stored in the model is shown again when the
        // row is rebound.
        setError(model)
    }

    private fun setError(model: BaseViewHolderModel) {
        binding.linearScale.setError(model.provideError())
    }

    companion object {
        fun create(
            viewGroup: ViewGroup,
            listener: DynamicViewHolderListener,
        ): LinearScaleViewHolder {
            // The view is not attached to the parent here; the RecyclerView attaches it later.
            val binding = MoleculeFormLinearScaleBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            return LinearScaleViewHolder(binding, listener)
        }
    }
}
