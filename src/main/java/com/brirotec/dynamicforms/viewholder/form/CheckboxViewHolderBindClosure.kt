package com.brirotec.dynamicforms.viewholder.form

import com.brirotec.dynamicforms.base.BaseViewHolderModel

/**
 * Stores the checked values (an empty selection is stored as null) and notifies the listener.
 */
internal class CheckboxViewHolderBindClosure(
    private val model: BaseViewHolderModel,
    private val holder: CheckboxViewHolder
) : (Collection<String>?) -> Unit {

    override fun invoke(collection: Collection<String>?) {
        // An empty selection becomes null, so "nothing checked" and "never answered" store the
        // same value.
        model.newValue = if (collection.isNullOrEmpty()) null else collection
        // Decisive components trigger a conditional re-render instead of a plain data-changed
        // notice.
        if (model.component.isDecisiveRender) holder.listener.onConditionalRenderChanged()
        else holder.listener.onDataChanged()
    }
}
