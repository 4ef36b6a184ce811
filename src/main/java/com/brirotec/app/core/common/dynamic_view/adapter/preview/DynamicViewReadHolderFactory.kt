/*
 * Maps read-only models to view type ids, and those ids back to holders. There is one type()
 * overload per model class, so each model can choose its id without the adapter checking classes.
 */
package com.brirotec.app.core.common.dynamic_view.adapter.preview

import android.view.ViewGroup
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.view_holder.preview.FileReadOnlyViewHolderModel
import com.brirotec.app.core.common.dynamic_view.view_holder.preview.TextReadOnlyViewHolderModel

@Deprecated("duplicate with :dynamicforms")
interface DynamicViewReadHolderFactory {

    /**
     * Must accept every value that the type() overloads return, because the adapter passes those
     * values here.
     */
    fun createViewHolder(parent: ViewGroup, type: Int): AbstractViewHolder<*>

    fun type(text: TextReadOnlyViewHolderModel): Int

    fun type(file: FileReadOnlyViewHolderModel): Int

}
