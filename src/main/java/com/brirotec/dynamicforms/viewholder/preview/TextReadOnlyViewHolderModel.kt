/*
 * Pairs a form key with its ComponentModel as a TEXT-typed read-only row. Its view type comes from
 * the factory's type overload for this class.
 */
package com.brirotec.dynamicforms.viewholder.preview

import com.brirotec.dynamicforms.adapter.preview.DynamicViewReadHolderFactory
import com.brirotec.dynamicforms.base.BaseViewReadHolderModel
import com.brirotec.dynamicforms.base.ViewHolderType
import com.brirotec.dynamicforms.model.ComponentModel

data class TextReadOnlyViewHolderModel(
    override val key: String,
    override val componentModel: ComponentModel,
): BaseViewReadHolderModel(ViewHolderType.TEXT, key, componentModel) {
    override fun type(typeFactory: DynamicViewReadHolderFactory): Int =
        typeFactory.type(this)
}
