/*
 * Recomputes the visibility of each form item whose component has a show condition, by comparing
 * the referenced item's new value with the condition value. The whole list is resubmitted only if
 * at least one item's visibility changed.
 */
package com.brirotec.dynamicforms.contract.implementation

import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.contract.abstraction.DynamicFormConditionalRenderHandler
import com.brirotec.dynamicforms.model.IsShowCondition

class DynamicFormConditionalRenderHandlerImpl :
    DynamicFormConditionalRenderHandler {

    override fun loadConditionalRender(
        dynamicViews: List<BaseViewHolderModel>?,
        submitList: (List<BaseViewHolderModel>) -> Unit
    ) {
        var shouldReload = false
        dynamicViews?.forEachIndexed { _, item ->
            val condition = item.component.isShowCondition

            if (condition != null) {
                // Only the first item with the matching key is used; if no item matches, the
                // dependent item's visibility is left as it was.
                dynamicViews.find { it.key == condition.componentKey }?.let { refItem ->
                    val oldShowing = item.isShowing
                    if (refItem.newValue != null) {
                        when (condition.where) {
                            // Example: with condition value "yes" and a referenced newValue of
                            // "yes", Equal shows the item and Else hides it.
                            IsShowCondition.WhereCondition.Equal -> item.isShowing =
                                refItem.newValue == condition.value

                            IsShowCondition.WhereCondition.Else -> item.isShowing =
                                refItem.newValue != condition.value

                            else -> {}
                        }
                    } else {
                        // A referenced item with no value hides the dependent item, whatever the
                        // condition type.
                        item.isShowing = false
                    }
                    if (item.isShowing != oldShowing && !shouldReload) {
                        shouldReload = true
                    }
                }
            }
        }

        if (shouldReload) {
            // The list is non-null here because shouldReload can only become true inside the
            // non-null forEach.
            submitList(dynamicViews!!)
        }
    }
}
