/*
 * Shows read-only form items in a RecyclerView and diffs each new list with the models' own
 * isItemTheSame and isContentTheSame checks. Each item picks its view type by passing the factory
 * to its type method, and the same factory then builds the holder for that number, so the two must
 * agree on the numbers.
 */
package com.brirotec.dynamicforms.adapter.preview

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewReadHolderModel
import com.brirotec.dynamicforms.base.DiffUtilItemCallback

class DynamicViewReadAdapter(private val viewHolderFactory: DynamicViewReadHolderFactory) :
    ListAdapter<BaseViewReadHolderModel, AbstractViewHolder<in BaseViewReadHolderModel>>(
        DiffUtilItemCallback<BaseViewReadHolderModel>(
            { old, new ->
                old.isItemTheSame(new)
            },
            { old, new ->
                old.isContentTheSame(new)
            }
        )
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractViewHolder<in BaseViewReadHolderModel> {
        val holder = viewHolderFactory.createViewHolder(parent, viewType)
        // The factory's holder has no model type, and the cast lets bind accept any read model;
        // this holds because the view type came from that item's own model.
        return holder as AbstractViewHolder<BaseViewReadHolderModel>
    }

    override fun getItemViewType(position: Int): Int {
        // Each model subclass calls the factory overload that matches its class.
        return getItem(position).type(viewHolderFactory)
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<in BaseViewReadHolderModel>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


}
