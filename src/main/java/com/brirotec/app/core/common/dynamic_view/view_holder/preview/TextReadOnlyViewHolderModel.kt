/*
 * Pairs a form field's key and component with the TEXT holder type for the read-only adapter.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.preview

import com.brirotec.app.core.common.dynamic_view.adapter.preview.DynamicViewReadHolderFactory
import com.brirotec.app.core.common.dynamic_view.base.BaseViewReadHolderModel
import com.brirotec.app.core.common.dynamic_view.base.ViewHolderType
import com.brirotec.app.core.common.dynamic_view.model.ComponentModel

data class TextReadOnlyViewHolderModel(
    override val key: String,
    override val componentModel: ComponentModel
) : BaseViewReadHolderModel(ViewHolderType.TEXT, key, componentModel) {

    /**
     * Double dispatch: passing this selects the factory overload for this class, which returns the
     * view type.
     */
    override fun type(typeFactory: DynamicViewReadHolderFactory): Int {
        return typeFactory.type(this)
    }
}
