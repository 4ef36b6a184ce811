/*
 * Shows a form field whose type has no dedicated row, displaying the component's title, required
 * mark, help text and placeholder in a disabled text input.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.MoleculeFormEditText2V2Binding

/**
 * This holder takes no listener and sets no text or change callback, so the row never writes a
 * value to its model.
 */
class UnsupportedViewHolder(
    val binding: MoleculeFormEditText2V2Binding,
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    override fun bind(model: BaseViewHolderModel) {
        binding.cetType.setTitle(model.component.title)
        binding.cetType.isRequired = (model.component.isRequired)
        binding.cetType.setDesc(model.component.help)
        binding.cetType.setHint(model.component.placeholder ?: "")
        // The field is disabled whatever the component's isEnable says.
        binding.cetType.setEnabled(false)
    }

    companion object {
        fun create(viewGroup: ViewGroup) : UnsupportedViewHolder =
            MoleculeFormEditText2V2Binding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false,
            ).let { UnsupportedViewHolder(it) }
    }
}
