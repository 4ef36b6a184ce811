/*
 * Uses each model's layout resource id as its view type, so the type() overloads and
 * createViewHolder must stay in step. For example, a text model yields
 * widget_custom_label_text_v2, and that id builds a TextReadOnlyViewHolder.
 */
package com.brirotec.app.core.common.dynamic_view.adapter.preview

import android.view.ViewGroup
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.preview.FileReadOnlyViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.preview.FileReadOnlyViewHolderModel
import com.brirotec.app.core.common.dynamic_view.view_holder.preview.TextReadOnlyViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.preview.TextReadOnlyViewHolderModel

@Deprecated("duplicate with :dynamicforms")
class DynamicViewReadHolderFactoryImpl : DynamicViewReadHolderFactory {

    /**
     * Any id not listed here throws IllegalAccessError. Adding a model class therefore needs both
     * a new overload and a matching branch here.
     */
    override fun createViewHolder(parent: ViewGroup, type: Int): AbstractViewHolder<*> = when (type) {
        R.layout.widget_custom_label_text_v2 -> TextReadOnlyViewHolder.create(parent)
        R.layout.molecule_form_file_photo2_v2 -> FileReadOnlyViewHolder.create(parent)
        else -> throw IllegalAccessError("view holder not found")
    }

    override fun type(text: TextReadOnlyViewHolderModel): Int = R.layout.widget_custom_label_text_v2

    override fun type(file: FileReadOnlyViewHolderModel): Int = R.layout.molecule_form_file_photo2_v2

}
