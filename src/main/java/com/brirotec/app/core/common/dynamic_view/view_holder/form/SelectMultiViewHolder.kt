/*
 * Binds a multi-select dropdown form field to a BaseViewHolderModel. The options come from the
 * component's anyOf list, and the user's picks are written back to model.newValue as a list of
 * const values. After each pick the listener is told either to re-render conditionally or to
 * record a data change. One anyOf entry can be flagged as a custom option; while it is picked,
 * text typed into the dropdown's custom field replaces that entry's const in the stored list. The
 * selection callback, the stored-value restore and the text watcher all share lastSelected and
 * customIndexValue, which are locals of each bind call.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.extension.data_type.anyToListString
import com.brirotec.app.databinding.MoleculeFormMultiDropDownBinding
import com.brirotec.app.presentation.widget.BrirotecDropdownModel

@Deprecated("duplicate with :dynamicforms")
class SelectMultiViewHolder(
    val binding: MoleculeFormMultiDropDownBinding,
    val listener: DynamicViewHolderListener
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    // Incremented on every bind; only the text watcher from the latest bind writes to its model.
    private var bindGeneration = 0

    override fun bind(model: BaseViewHolderModel) = with(binding) {
        val generation = ++bindGeneration
        kdType.title = model.component.title
        kdType.isRequired = model.component.isRequired
        kdType.setEnabled(model.component.isEnable)
        kdType.desc = model.component.help.orEmpty()
        kdType.limitShowSearchBar = 0
        val temp: MutableList<BrirotecDropdownModel> = mutableListOf()
        // Index of the anyOf entry flagged as custom; if several are flagged, the last one wins,
        // and it stays -1 when none is.
        var customIndex = -1
        model.component.anyOf?.forEachIndexed { index, s ->
            if (s._isCustomOptionValue == true) {
                customIndex = index
            }
            temp.add(
                BrirotecDropdownModel(
                    index,
                    constValue = s.const,
                    title = s.title
                )
            )
        }

        // Position of the custom entry inside lastSelected; stays -1 until a selection callback
        // or the restore of stored custom text sets it.
        var customIndexValue = -1
        var lastSelected: MutableList<Any?> = mutableListOf()
        kdType.also { select ->
            select.hint = model.component.placeholder.orEmpty()
            select.options = ArrayList(temp)
            select.onItemSelected { pos ->
                val mapper = pos.associateBy { it.constValue }
                model.component.anyOf
                    ?.filter { mapper.containsKey(it.const) }
                    ?.also { selected ->
                        model._isCustomOptionValueEnabled = selected.orEmpty().any {
                            it._isCustomOptionValue == true
                        }
                        select.isCustomOptionValue = model._isCustomOptionValueEnabled
                        lastSelected = selected.orEmpty().map { it.const }.toMutableList()

                        // replace last data from user
                        if (select.isCustomOptionValue) {
                            // The custom entry's const is looked up as an empty string. For
                            // example, with consts "a", "b" and "", picking a and the custom entry
                            // gives ["a", ""] and index 1, and the typed text "xyz" turns it into
                            // ["a", "xyz"].
                            customIndexValue = lastSelected.indexOf("")
                            if (select.customOptionValue.getText().isNotEmpty()) {
                                lastSelected[customIndexValue] = select.customOptionValue.getText()
                            }
                        }
                        // An empty selection is stored as null rather than as an empty list.
                        model.newValue = lastSelected.ifEmpty { null }
                        model.errorValue = null

                        if (model.component.isDecisiveRender) {
                            listener.onConditionalRenderChanged()
                        } else {
                            listener.onDataChanged()
                        }
                    }
                // Runs even when anyOf is null, so the error display is refreshed on every
                // selection callback.
                showError(model)
            }
            // render selected if have any
            model.newValue.anyToListString().also { selected ->
                select.selectedValues = select.options.filter {
                    selected.contains(it.constValue.toString())
                }
                // A stored value that matches no option const is taken as earlier custom text. For
                // example, the stored ["a", "xyz"] matches only option a, so the sizes 2 and 1
                // differ and this is true.
                val isCustomOptionSelected: Boolean =
                    selected.size != (select.selectedValues ?: emptyList()).size

                // populate custom option
                if (customIndexValue == -1 && customIndex != -1 && model.newValue != null && isCustomOptionSelected) {
                    val new = select.selectedValues.orEmpty().toMutableList()

                    // find value which is not in option / not parsed
                    val nok = selected.filter { item -> select.options.none { it.constValue.toString() == item } }
                    val nokElement: String? = nok.firstOrNull()

                    model._isCustomOptionValueEnabled = true
                    select.isCustomOptionValue = true
                    val addCustomOption = temp[customIndex]
                    new += addCustomOption
                    select.selectedValues = new.toList()
                    select.customOptionValue.setText(nokElement.orEmpty())
                    lastSelected = new.mapTo(mutableListOf<Any?>()) { it.constValue }
                    // The custom entry is appended last, so its slot is lastIndex, and the
                    // restored text then overwrites its empty const.
                    customIndexValue = lastSelected.lastIndex
                    lastSelected[customIndexValue] = nokElement.orEmpty()

                    select.otherOptionTitle = temp[customIndex].title
                } else {
                    select.isCustomOptionValue = false
                }
            }
            // The generation check keeps watchers from earlier binds off this model, and the range
            // check keeps the write inside lastSelected.
            select.customOptionValue.doAfterTextChanged { value ->
                if (generation == bindGeneration && model._isCustomOptionValueEnabled && customIndexValue in 0 until lastSelected.size) {
                    lastSelected[customIndexValue] = value.toString()
                    model.newValue = lastSelected
                }
            }
            select.customOptionValue.setEnabled(model.component.isEnable)
        }

        showError(model)
    }

    /**
     * Errors go to the custom text field while the custom option is active, and to the dropdown
     * itself otherwise.
     */
    private fun showError(model: BaseViewHolderModel) {
        if (model._isCustomOptionValueEnabled) {
            binding.kdType.setCustomOptionValueError(model.provideError())
        } else {
            binding.kdType.setError(model.provideError())
        }
    }


    companion object {
        fun create(viewGroup: ViewGroup, listener: DynamicViewHolderListener): SelectMultiViewHolder {
            // The layout is inflated against the parent for its layout params but is not attached
            // to it.
            val binding = MoleculeFormMultiDropDownBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            return SelectMultiViewHolder(binding, listener)
        }
    }
}
