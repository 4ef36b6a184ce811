/*
 * Displays a selfie camera form row whose bind fills only the instruction text from the
 * component's description, while the companion's create inflates the row layout and wraps the
 * binding together with the listener.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.dynamicforms.R
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.MoleculeFormCameraSelfieV2Binding

class CameraSelfieViewHolder(
    val binding: MoleculeFormCameraSelfieV2Binding,
    val listener: DynamicViewHolderListener
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    override fun bind(model: BaseViewHolderModel) {
        with(binding) {
            // Passing an empty string for a missing description also clears any text left from a
            // previously bound row.
            tvInstructionDesc.text = model.component.description.orEmpty()
        }
    }

    companion object {
        val LAYOUT: Int = R.layout.molecule_form_camera_selfie_v2

        fun create(viewGroup: ViewGroup, listener: DynamicViewHolderListener): CameraSelfieViewHolder {
            val binding = MoleculeFormCameraSelfieV2Binding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            return CameraSelfieViewHolder(binding, listener)
        }
    }
}
