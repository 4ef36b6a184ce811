/*
 * Base for read-only form items: identity is the type plus the key, and content also compares the
 * component model.
 */
package com.brirotec.dynamicforms.base

import com.brirotec.dynamicforms.adapter.preview.DynamicViewReadHolderFactory
import com.brirotec.dynamicforms.model.ComponentModel

abstract class BaseViewReadHolderModel(
    open val type: ViewHolderType,
    open val key: String,
    open val componentModel: ComponentModel
) {
    abstract fun type(typeFactory: DynamicViewReadHolderFactory): Int
    open fun isItemTheSame(newItem: BaseViewReadHolderModel): Boolean {
        return type == newItem.type && key == newItem.key
    }

    open fun isContentTheSame(newItem: BaseViewReadHolderModel): Boolean {
        // Uses the component model's equals, so a change in any of its compared fields redraws the
        // item.
        return isItemTheSame(newItem) && componentModel == newItem.componentModel
    }
}
