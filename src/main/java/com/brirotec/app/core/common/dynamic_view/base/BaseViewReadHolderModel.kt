/*
 * Base for read-only list entries. Identity is type plus key, and content also requires equal
 * componentModel. Each subclass reports its view type through the factory overload for its own
 * class.
 */
package com.brirotec.app.core.common.dynamic_view.base

import com.brirotec.app.core.common.dynamic_view.adapter.preview.DynamicViewReadHolderFactory
import com.brirotec.app.core.common.dynamic_view.model.ComponentModel

@Deprecated("duplicate with :dynamicforms")
abstract class BaseViewReadHolderModel(
    open val type: ViewHolderType,
    open val key: String,
    open val componentModel: ComponentModel
) {

    open fun isItemTheSame(newItem: BaseViewReadHolderModel): Boolean =
        type == newItem.type
                && key == newItem.key

    open fun isContentTheSame(newItem: BaseViewReadHolderModel): Boolean =
        isItemTheSame(newItem)
                && componentModel == newItem.componentModel


    abstract fun type(typeFactory: DynamicViewReadHolderFactory): Int

}
