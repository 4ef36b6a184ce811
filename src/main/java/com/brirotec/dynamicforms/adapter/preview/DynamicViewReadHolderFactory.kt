/*
 * Maps each kind of read-only model to a view type number and builds the holder for a number.
 * There is one type overload per model class, so a model can pick its own mapping without checking
 * classes.
 */
package com.brirotec.dynamicforms.adapter.preview

import android.view.ViewGroup
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.viewholder.preview.FileReadOnlyViewHolderModel
import com.brirotec.dynamicforms.viewholder.preview.TextReadOnlyViewHolderModel

interface DynamicViewReadHolderFactory {
    fun type(file: FileReadOnlyViewHolderModel): Int
    fun type(text: TextReadOnlyViewHolderModel): Int
    fun createViewHolder(parent: ViewGroup, type: Int): AbstractViewHolder<*>
}
