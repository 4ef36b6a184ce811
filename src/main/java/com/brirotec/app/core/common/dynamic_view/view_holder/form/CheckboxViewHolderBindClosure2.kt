/*
 * Variant of the checkbox callback that takes a non-null collection and stores it as is, so an
 * empty selection stays an empty collection.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

internal class CheckboxViewHolderBindClosure2(
	private val model: BaseViewHolderModel,
	private val holder: CheckboxViewHolder,
) : (Collection<String>) -> Unit {
	override fun invoke(value: Collection<String>) {
		model.newValue = value
		if (model.component.isDecisiveRender)
			holder.listener.onConditionalRenderChanged()
		else
			holder.listener.onDataChanged()
	}
}
