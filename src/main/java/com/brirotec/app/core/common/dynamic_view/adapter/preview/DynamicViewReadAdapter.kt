/*
 * Shows read-only models in a RecyclerView and diffs list updates using each model's own identity
 * and content checks. Each model picks its view type by calling the factory overload for its own
 * class. The adapter then asks the same factory to build a holder for that type, and binding hands
 * the model to that holder. So every value a model returns from type() must be one that
 * createViewHolder accepts.
 */
package com.brirotec.app.core.common.dynamic_view.adapter.preview

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewReadHolderModel
import com.brirotec.app.core.common.dynamic_view.base.DiffUtilItemCallback

@Deprecated("duplicate with :dynamicforms")
class DynamicViewReadAdapter(
    private val viewHolderFactory: DynamicViewReadHolderFactory
) : ListAdapter<BaseViewReadHolderModel, AbstractViewHolder<in BaseViewReadHolderModel>>(
    DiffUtilItemCallback(
        { oldItem: BaseViewReadHolderModel, newItem: BaseViewReadHolderModel -> oldItem.isItemTheSame(newItem) },
        { oldItem: BaseViewReadHolderModel, newItem: BaseViewReadHolderModel -> oldItem.isContentTheSame(newItem) }
    )
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractViewHolder<BaseViewReadHolderModel> {
        // The factory returns a star-projected holder, so this cast relies on the holder built for
        // a type accepting the model that reported that type.
        return viewHolderFactory.createViewHolder(parent, viewType) as AbstractViewHolder<BaseViewReadHolderModel>
    }

    override fun getItemViewType(position: Int): Int {
        // The model's concrete class selects the factory overload: a text model yields the text
        // layout id.
        return getItem(position).type(viewHolderFactory)
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<in BaseViewReadHolderModel>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

}
