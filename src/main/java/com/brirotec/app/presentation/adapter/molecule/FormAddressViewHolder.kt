/*
 * Binds one V1 address question to three text fields and writes every edit back into the question
 * as one map. Each bind first removes the listeners this holder attached last time. It then pairs
 * the fields with the schema's property keys, fills them from the stored map and attaches fresh
 * listeners. showFormError draws the error state last.
 */
package com.brirotec.app.presentation.adapter.molecule

import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.databinding.MoleculeFormAddressBinding

/**
 * An address answer: postal address, city and postal code, kept as one map under the keys of the
 * schema's properties (in that order). It has a value once any part is filled.
 */
@Deprecated("This class is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance", level = DeprecationLevel.WARNING)
class FormAddressViewHolder(val binding: MoleculeFormAddressBinding) : BaseMoleculeViewHolder(binding) {

    /**
     * Each field paired with the listener this holder put on it, so the next bind can take exactly
     * those off before the views serve another question.
     */
    private val watchers = mutableListOf<Pair<EditText, TextWatcher>>()

    override fun bind(data: DynamicView) {
        super.bind(data)
        binding.textTitle.text = setTitle(data)
        binding.textCaption.text = data.jsonSchema.description
        binding.textCaption.setVisible(!data.jsonSchema.description.isNullOrEmpty())
        setCriteriaAction(binding.buttonHelp, data)
        watchers.forEach { (field, watcher) -> field.removeTextChangedListener(watcher) }
        watchers.clear()

        val properties = data.jsonSchema.properties
        // Falls back to three fixed keys when properties is null or has no keys; a field with no
        // key is skipped entirely, and keys past the third are never read.
        val keys = properties?.keySet()?.toList().orEmpty().ifEmpty { listOf("address", "city", "postal_code") }
        val titles = listOf(binding.textPostalAddressTitle, binding.textCityTitle, binding.textPostalCodeTitle)
        val fields = listOf(binding.editTextPostalAddress, binding.editTextCity, binding.editTextPostalCode)
        val answer = (data.value as? Map<*, *>).orEmpty()
        fields.forEachIndexed { index, field ->
            val key = keys.getOrNull(index) ?: return@forEachIndexed
            // A property title replaces the layout's label; a property without one leaves the
            // label as it was.
            properties?.getAsJsonObject(key)?.get("title")?.asString?.let { titles[index].text = it }
            // The text is set before this field's new listener is added, so restoring the answer
            // doesn't write it back.
            field.setText(answer[key]?.toString().orEmpty())
            field.isEnabled = data.isEnable
            watchers += field to field.doAfterTextChanged {
                val parts = fields.mapIndexedNotNull { i, f ->
                    keys.getOrNull(i)?.let { k -> k to f.text.toString() }
                }.filter { it.second.isNotEmpty() }.toMap()
                // Empty parts are dropped; with the fallback keys, "Jl. Mawar", "", "40115" gives
                // {address=Jl. Mawar, postal_code=40115}, and all three empty gives null.
                data.value = parts.ifEmpty { null }
                data.preview = data.value
            }
        }
        showFormError(data, binding.viewLine, binding.textError)
    }
}
