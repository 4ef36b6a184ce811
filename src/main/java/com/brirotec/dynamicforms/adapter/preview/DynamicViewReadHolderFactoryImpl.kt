/*
 * Uses each holder's LAYOUT constant as the view type, so a number from type always has a matching
 * branch in createViewHolder.
 */
package com.brirotec.dynamicforms.adapter.preview

import android.view.ViewGroup
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.viewholder.preview.FileReadOnlyViewHolder
import com.brirotec.dynamicforms.viewholder.preview.FileReadOnlyViewHolderModel
import com.brirotec.dynamicforms.viewholder.preview.TextReadOnlyViewHolder
import com.brirotec.dynamicforms.viewholder.preview.TextReadOnlyViewHolderModel

class DynamicViewReadHolderFactoryImpl : DynamicViewReadHolderFactory {
    override fun type(file: FileReadOnlyViewHolderModel): Int {
        return FileReadOnlyViewHolder.LAYOUT
    }

    override fun type(text: TextReadOnlyViewHolderModel): Int {
        return TextReadOnlyViewHolder.LAYOUT
    }

    override fun createViewHolder(parent: ViewGroup, type: Int): AbstractViewHolder<*> {
        // Branches must cover every value the type overloads return, or binding that item fails.
        return when (type) {
            TextReadOnlyViewHolder.LAYOUT -> {
                TextReadOnlyViewHolder.create(parent)
            }
            FileReadOnlyViewHolder.LAYOUT -> {
                FileReadOnlyViewHolder.create(parent)
            }
            else -> {
                // Any other number, for example one a new model kind returns without a branch
                // here, throws.
                throw IllegalAccessError("view holder not found")
            }
        }
    }
}
