/*
 * Binds a form field that allows several choices to a multi-select dropdown, and stores the
 * model's value as the list of chosen option consts, where one option can carry free text. bind
 * builds the options from the component's anyOf entries, registers a selection callback, restores
 * the stored selection and then attaches a text watcher for the custom text. The callback, the
 * restore step and the watcher all share the value list and slot index declared in bind, so the
 * custom text always lands in the same entry of the stored list. Errors are shown on the custom
 * text field or on the dropdown, depending on whether the custom option is selected.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.MoleculeFormMultiDropDownV2Binding
import com.brirotec.dynamicforms.widget.BrirotecDropdownModel
import com.brirotec.shared.commons.extensions.anyToListString

/**
 * Holds one inflated row and the listener that is told about selection changes. A holder can be
 * bound again to another model, and the generation counter below handles that case.
 */
class SelectMultiViewHolder(
    val binding: MoleculeFormMultiDropDownV2Binding,
    val listener: DynamicViewHolderListener,
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    // Incremented on every bind; only the text watcher from the latest bind writes to its model.
    private var bindGeneration = 0

    override fun bind(model: BaseViewHolderModel) {
        val generation = ++bindGeneration
        binding.kdType.title = model.component.title
        binding.kdType.isRequired = model.component.isRequired
        binding.kdType.setEnabled(model.component.isEnable)
        binding.kdType.desc = model.component.help ?: ""
        binding.kdType.limitShowSearchBar = 0

        val options = mutableListOf<BrirotecDropdownModel>()
        // Each option's id is its index in anyOf, so options[customOptionIndex] picks the flagged
        // entry. If several entries are flagged, the last one wins because each match overwrites
        // the index.
        var customOptionIndex = -1
        // Set by the selection callback or when stored custom text is restored; while it is -1
        // the text watcher ignores edits.
        var customOptionValue = -1
        // Consts of the current selection in anyOf order. The custom option's slot is replaced by
        // the typed text, and this list is what the model stores.
        var customOptionIndexes : MutableList<Any> = mutableListOf()
        model.component.anyOf?.forEachIndexed { index, model ->
            if (model._isCustomOptionValue == true) customOptionIndex = index
            options.add(BrirotecDropdownModel(index, model.title, constValue = model.const))
        }

        binding.kdType.hint = model.component.placeholder ?: ""
        binding.kdType.options = ArrayList(options)
        binding.kdType.onItemSelected {
            // Selected items are keyed by const so each anyOf entry needs only one lookup. The
            // filter keeps anyOf order, not the order in which items were selected.
            val selectedData = it.associateBy { it.constValue }
            model.component.anyOf?.let {
                val selectedOptions = it.filter { model -> selectedData.containsKey(model.const) }
                model._isCustomOptionValueEnabled = selectedOptions.any { it._isCustomOptionValue == true }
                binding.kdType.isCustomOptionValue = model._isCustomOptionValueEnabled
                customOptionIndexes = selectedOptions.map { it.const }.toMutableList()
                if (binding.kdType.isCustomOptionValue) {
                    // The custom slot is the empty-string entry among the selected consts. Text
                    // already typed in the custom field is copied into it at once.
                    customOptionValue = customOptionIndexes.indexOf("")
                    if (binding.kdType.getCustomOptionValue().getText().isNotEmpty()) {
                        customOptionIndexes[customOptionValue] = binding.kdType.getCustomOptionValue().getText()
                    }
                }
                // An empty selection is stored as null, not as an empty list.
                model.newValue = customOptionIndexes
                    .takeIf { it.isNotEmpty() }

                model.errorValue = null
                // For decisive fields, the listener re-evaluates which fields are shown. Other
                // fields only report a data change.
                if (model.component.isDecisiveRender) {
                    listener.onConditionalRenderChanged()
                } else {
                    listener.onDataChanged()
                }
            }
            showError(model)
        }

        // Stored values are compared as strings against each option's const, so the selection
        // survives rebinding.
        val modelNewValue = model.newValue.anyToListString()
        val selectedOptions = binding.kdType.options.filter { modelNewValue.contains(it.constValue.toString()) }
        binding.kdType.selectedValues = selectedOptions

        // For example, stored values [a, hello] where only a is an option const give one selected
        // option against two stored values. The branch below then runs and hello becomes the
        // custom text.
        val newCustomOptionData =
            modelNewValue.size !=
                    binding.kdType.selectedValues.orEmpty().size

        // A stored value that matches none of the options is shown as the custom option text
        if (customOptionValue == -1 && customOptionIndex != -1 && model.newValue != null && newCustomOptionData) {
            val newSelectedOptions = binding.kdType.selectedValues.orEmpty().toMutableList()
            // Only the first stored string that matches no option is restored as custom text.
            val customValue = modelNewValue
                .filter { str -> binding.kdType.options.none { it.constValue.toString() == str } }
                .firstOrNull()

            model._isCustomOptionValueEnabled = true
            binding.kdType.isCustomOptionValue = true
            newSelectedOptions.add(options[customOptionIndex])
            binding.kdType.selectedValues = newSelectedOptions.toList()
            customOptionIndexes = newSelectedOptions.mapNotNull { it.constValue }.toMutableList()
            customOptionValue = customOptionIndexes.indexOf("")
            if (customOptionValue >= 0) customOptionIndexes[customOptionValue] = customValue ?: ""
            // The text is set before this bind's watcher is attached below. Watchers from earlier
            // binds still fire but return at their generation check.
            binding.kdType.getCustomOptionValue().setText(customValue ?: "")
            binding.kdType.otherOptionTitle = options[customOptionIndex].title
        } else {
            binding.kdType.isCustomOptionValue = false
        }

        // Typing only updates the model value in place. Unlike the selection callback, it clears
        // no error and does not notify the listener. The range check stops writes when the slot
        // index is -1 or past the end of the list.
        binding.kdType.getCustomOptionValue().doAfterTextChanged {
            if (generation == bindGeneration && model._isCustomOptionValueEnabled && customOptionValue >= 0 && customOptionValue < customOptionIndexes.size) {
                customOptionIndexes[customOptionValue] = it.toString()
                model.newValue = customOptionIndexes
            }
        }
        binding.kdType.getCustomOptionValue().setEnabled(model.component.isEnable)

        showError(model)
    }

    /**
     * Shows the model's error in one place only: on the custom text field when the custom option
     * is on, otherwise on the dropdown itself.
     */
    private fun showError(model: BaseViewHolderModel) {
        if (model._isCustomOptionValueEnabled) {
            binding.kdType.setCustomOptionValueError(model.provideError())
            return
        }
        binding.kdType.setError(model.provideError())
    }

    companion object {
        /**
         * The view is inflated with the parent's layout params but is not attached, so the owner
         * of the list can add it later.
         */
        fun create(viewGroup: ViewGroup, listener: DynamicViewHolderListener) : SelectMultiViewHolder =
            MoleculeFormMultiDropDownV2Binding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false,
            ).let { SelectMultiViewHolder(it, listener) }
    }
}
