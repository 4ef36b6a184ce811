/*
 * Shows a selfie-camera form row whose only bound content is the component's description. create
 * inflates the binding and keeps the listener, which bind itself never calls.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.databinding.MoleculeFormCameraSelfieBinding

@Deprecated("duplicate with :dynamicforms")
class CameraSelfieViewHolder(
	val binding: MoleculeFormCameraSelfieBinding,
	val listener: DynamicViewHolderListener
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

	override fun bind(model: BaseViewHolderModel) {
		// A null description becomes an empty string, so a reused holder does not keep the
		// previous row's text.
		binding.tvInstructionDesc.text = model.component.description.orEmpty()
	}

	companion object {
		const val LAYOUT = R.layout.molecule_form_camera_selfie_v2
		/**
		 * The parent is passed only for layout parameters; attaching the row is left to whoever
		 * owns the holder.
		 */
		fun create(
			viewGroup: ViewGroup,
			listener: DynamicViewHolderListener
		): CameraSelfieViewHolder =
			CameraSelfieViewHolder(
				binding = MoleculeFormCameraSelfieBinding.inflate(
					LayoutInflater.from(viewGroup.context),
					viewGroup,
					false
				),
				listener = listener
			)
	}
}
