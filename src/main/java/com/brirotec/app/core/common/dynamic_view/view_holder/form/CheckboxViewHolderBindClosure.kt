/*
 * Callback that stores a checkbox selection on the model and then tells the holder's listener what
 * changed.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

internal class CheckboxViewHolderBindClosure(
	private val model: BaseViewHolderModel,
	private val holder: CheckboxViewHolder
) :
	(Collection<String>?) -> Unit {
	override fun invoke(value: Collection<String>?) {
		// An empty selection is stored as null, the same as no value.
		model.newValue = if (value.isNullOrEmpty()) null else value
		if (model.component.isDecisiveRender)
			holder.listener.onConditionalRenderChanged()
		else
			holder.listener.onDataChanged()
	}
}
