/*
 * Binds a form model to a radio-group widget. It builds one option per entry of the model's option
 * list (anyOf, with oneOf and then allOf as fallbacks), restores the stored selection and derives
 * nextSectionRef during bind. A change callback writes the user's choice back into newValue,
 * nextSectionRef and the custom-option flag, then notifies the listener. The companion create
 * inflates the layout and wraps it in a holder.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.MoleculeFormRadio2V2Binding
import com.brirotec.dynamicforms.widget.BrirotecRadioModel
import com.brirotec.shared.commons.extensions.ifNullOrEmpty

class RadioViewHolder(
    val binding: MoleculeFormRadio2V2Binding,
    val listener: DynamicViewHolderListener
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    override fun bind(model: BaseViewHolderModel) {
        with(binding) {
            krbType.componentKey = model.key
            krbType.title = model.component.title
            krbType.isRequired = model.component.isRequired
            krbType.hint = model.component.help.orEmpty()

            setCaption(binding, model.component.placeholder)

            val values: MutableList<BrirotecRadioModel> = mutableListOf()
            // anyOf is used unless ifNullOrEmpty substitutes the oneOf chain, which may in turn
            // substitute allOf; a null result leaves the widget with no options.
            val sourceValue =
                model.component.anyOf.ifNullOrEmpty {
                    model.component.oneOf.ifNullOrEmpty { model.component.allOf }
                }

            sourceValue?.forEach { conditionalData ->
                // A custom option carries the stored value when it matches none of the predefined options
                val customOptionValue =
                    conditionalData._isCustomOptionValue == true &&
                        model.newValue != null &&
                        sourceValue.all { it.const != model.newValue }

                values.add(
                    BrirotecRadioModel(
                        title = conditionalData.title,
                        value = conditionalData.const.toString(),
                        isCustomOptionValue = conditionalData._isCustomOptionValue == true,
                        customOptionValue =
                            if (customOptionValue) model.newValue.toString()
                            else null
                    )
                )

                // Compares as strings, so a numeric const 1 matches a stored "1". Entries are
                // visited in order and each qualifying one overwrites nextSectionRef, so the last
                // qualifying entry decides it.
                if (conditionalData.const.toString() == model.newValue.toString()) {
                    model.nextSectionRef = conditionalData.sectionTargetRef
                } else if (model._isCustomOptionValueEnabled) {
                    if (conditionalData._isCustomOptionValue == true) {
                        model.nextSectionRef = conditionalData.sectionTargetRef
                    }
                }
            }

            // The cast holds because mutableListOf returns an ArrayList on the JVM.
            krbType.values = values as ArrayList<BrirotecRadioModel>
            krbType.onChange { newValue ->
                if (binding.krbType.componentKey != model.key) {
                    return@onChange
                }

                // Options are matched by title, so with duplicate titles the first entry wins. A
                // custom option stores the text the user typed instead of the entry's const.
                sourceValue?.firstOrNull { it.title == newValue.title }?.let {
                    model._isCustomOptionValueEnabled = it._isCustomOptionValue == true
                    model.newValue =
                        if (newValue.isCustomOptionValue) newValue.customOptionValue else it.const
                    model.nextSectionRef = it.sectionTargetRef

                    if (model.component.isDecisiveRender) {
                        listener.onConditionalRenderChanged()
                    } else {
                        listener.onDataChanged()
                    }
                }

                // The error value is cleared first, so provideError reflects the new selection
                // rather than an earlier failure.
                model.errorValue = null
                binding.krbType.setError(model.provideError())
            }

            model.newValue?.let {
                // A stored value that matches no const is treated as custom text. For example,
                // "other" with options "a" and "b" selects the custom entry carrying "other". If
                // there is no custom entry, the selection becomes null.
                val selectedValue = values.find { i -> i.value == model.newValue.toString() }

                if (selectedValue == null) {
                    krbType.selectedValue =
                        values
                            .find { value -> value.isCustomOptionValue }
                            ?.copy(
                                customOptionValue = model.newValue?.toString()
                            )
                } else {
                    krbType.selectedValue = selectedValue.copy(
                        customOptionValue = model.newValue?.toString()
                    )
                }
            } ?: run {
                krbType.selectedValue = null
            }

            krbType.isEnable = model.component.isEnable
            krbType.setError(model.provideError())
        }
    }

    private fun setCaption(binding: MoleculeFormRadio2V2Binding, caption: String?) {
        // The caption is hidden when the placeholder is null or empty.
        binding.textCaption.isVisible = caption.isNullOrEmpty().not()
        binding.textCaption.text = caption.orEmpty()
    }

    companion object {
        fun create(
            viewGroup: ViewGroup,
            listener: DynamicViewHolderListener
        ): RadioViewHolder {
            // Inflated with attachToParent false, because the RecyclerView attaches the row
            // itself.
            val binding = MoleculeFormRadio2V2Binding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            return RadioViewHolder(
                binding,
                listener
            )
        }
    }
}
