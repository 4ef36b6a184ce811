/*
 * Binds a radio-group form field to a BaseViewHolderModel and writes the user's choice back into
 * that same model. bind copies the title, required flag, help text and placeholder caption into
 * the view. It then builds radio options from the first non-empty list among anyOf, oneOf and
 * allOf, and picks nextSectionRef from the stored value. After that it registers a change handler,
 * restores the selection from newValue, and applies the enabled state and error. The model is the
 * shared state, read during binding and changed by the handler, which then notifies the listener.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.extension.data_type.ifNullOrEmpty
import com.brirotec.app.databinding.MoleculeFormRadio2Binding
import com.brirotec.app.presentation.widget.BrirotecRadioModel

@Deprecated("duplicate with :dynamicforms")
class RadioViewHolder(
    val binding: MoleculeFormRadio2Binding,
    val listener: DynamicViewHolderListener
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    override fun bind(model: BaseViewHolderModel) {
        /** set general property */
        binding.krbType.componentKey = model.key
        binding.krbType.title = model.component.title
        binding.krbType.isRequired = model.component.isRequired
        binding.krbType.hint = model.component.help ?: ""
        setCaption(binding, model.component.placeholder)
        /** list of values */
        val brirotecRadioModels = arrayListOf<BrirotecRadioModel>()
        // The change handler below searches this same list, so it looks up options from the same
        // source used to build the radio options.
        val finalValues =
            model.component.anyOf.ifNullOrEmpty {
                model.component.oneOf.ifNullOrEmpty {
                    model.component.allOf
                }
            }
        finalValues?.let {
            for (item in it) {
                val isCustomOption = item._isCustomOptionValue == true
                // An option gets custom text only when no option's const equals newValue. For
                // example, newValue "foo" with consts "a" and "b" gives customOptionValue "foo",
                // while newValue "a" gives null.
                val customOptionValue = if (isCustomOption && model.newValue != null) {
                    val findSameWithRawValue =
                        it.firstOrNull { it.const == model.newValue }
                    if (findSameWithRawValue == null)
                        model.newValue.toString()
                    else
                        null
                } else
                    null
                brirotecRadioModels.add(
                    BrirotecRadioModel(
                        title = item.title,
                        value = item.const.toString(),
                        isCustomOptionValue = isCustomOption,
                        customOptionValue = customOptionValue
                    )
                )
                // The loop does not stop on a match, so a later matching option overwrites
                // nextSectionRef and the last match decides the section.
                when {
                    item.const.toString() == model.newValue.toString() -> {
                        model.nextSectionRef = item.sectionTargetRef
                    }
                    model._isCustomOptionValueEnabled && item._isCustomOptionValue == true -> model.nextSectionRef =
                        item.sectionTargetRef
                }
            }
        }
        binding.krbType.apply {
            values = brirotecRadioModels
            onChange {
                // The handler keeps this model, so any event is ignored once the view's
                // componentKey no longer equals that model's key.
                if (binding.krbType.componentKey != model.key) return@onChange
                // Options are matched by title, so options that share a title resolve to the first
                // one. A custom option stores its typed text, and any other option stores its
                // const.
                finalValues?.firstOrNull { data -> data.title == it.title }?.let { option ->
                    model._isCustomOptionValueEnabled = option._isCustomOptionValue == true
                    model.newValue = if (it.isCustomOptionValue) it.customOptionValue else
                        option.const
                    model.nextSectionRef = option.sectionTargetRef
                    // A decisive component asks for a conditional re-render instead of a plain
                    // data-change notice.
                    if (model.component.isDecisiveRender)
                        listener.onConditionalRenderChanged()
                    else
                        listener.onDataChanged()
                }
                model.errorValue = null
                binding.krbType.setError(model.provideError())
            }
        }
        if (model.newValue != null) {
            // An exact value match is selected as is. Otherwise the stored value is shown through
            // the first custom option, with its text set to newValue. If there is no custom
            // option, the selection becomes null.
            brirotecRadioModels.firstOrNull { it.value == model.newValue.toString() }.let { schedule ->
                if (schedule == null) {
                    val lastSelected = brirotecRadioModels.firstOrNull { it.isCustomOptionValue }
                        ?.copy(customOptionValue = model.newValue?.toString())
                    binding.krbType.selectedValue = lastSelected
                } else {
                    binding.krbType.selectedValue =
                        schedule.copy(customOptionValue = model.newValue?.toString())
                }
            }
        } else {
            binding.krbType.selectedValue = null
        }
        binding.krbType.setEnable(model.component.isEnable)
        binding.krbType.setError(model.provideError())
    }

    private fun setCaption(binding: MoleculeFormRadio2Binding, placeholder: String?) {
        // The caption is hidden when the placeholder is null or empty.
        binding.textCaption.visibility = if (placeholder.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textCaption.text = placeholder ?: ""
    }

    companion object {

        fun create(
            viewGroup: ViewGroup,
            listener: DynamicViewHolderListener
        ): RadioViewHolder {
            // The view is inflated against the parent but not attached to it, and the caller is
            // left to add it.
            val itemBinding = MoleculeFormRadio2Binding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            return RadioViewHolder(itemBinding, listener)
        }
    }
}
