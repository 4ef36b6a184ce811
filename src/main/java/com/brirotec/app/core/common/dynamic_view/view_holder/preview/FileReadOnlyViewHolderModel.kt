/*
 * Pairs a form field's key and component with the FILE holder type for the read-only adapter.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.preview

import com.brirotec.app.core.common.dynamic_view.adapter.preview.DynamicViewReadHolderFactory
import com.brirotec.app.core.common.dynamic_view.base.BaseViewReadHolderModel
import com.brirotec.app.core.common.dynamic_view.base.ViewHolderType
import com.brirotec.app.core.common.dynamic_view.model.ComponentModel

data class FileReadOnlyViewHolderModel(
    override val key: String,
    override val componentModel: ComponentModel
) : BaseViewReadHolderModel(ViewHolderType.FILE, key, componentModel) {

    /**
     * Double dispatch: passing this selects the factory overload for this class, which returns the
     * view type.
     */
    override fun type(typeFactory: DynamicViewReadHolderFactory): Int {
        return typeFactory.type(this)
    }
}
