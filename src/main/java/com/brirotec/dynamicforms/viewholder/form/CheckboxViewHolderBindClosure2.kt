/*
 * After storing the selection, components marked decisive trigger a conditional-render callback
 * and all others a plain data-change callback.
 */
package com.brirotec.dynamicforms.viewholder.form

import com.brirotec.dynamicforms.base.BaseViewHolderModel

/**
 * Stores the checked values as given and notifies the listener.
 */
internal class CheckboxViewHolderBindClosure2(
    private val model: BaseViewHolderModel,
    private val holder: CheckboxViewHolder
) : (Collection<String>?) -> Unit {

    override fun invoke(collection: Collection<String>?) {
        // Null and empty collections are stored unchanged, and neither is turned into another
        // value.
        model.newValue = collection
        if (model.component.isDecisiveRender) holder.listener.onConditionalRenderChanged()
        else holder.listener.onDataChanged()
    }
}
