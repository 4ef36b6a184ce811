package com.brirotec.app.core.common.dynamic_view.adapter.form

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.dynamic_view.base.DiffUtilItemCallback

/**
 * Renders the shown fields of a form section, each through the view holder the factory picks for
 * its type (the type's ordinal is the view type).
 */
@Deprecated("duplicate with :dynamicforms")
class DynamicViewAdapter(
    private val factory: DynamicViewHolderFactory,
    val listener: DynamicViewHolderListener,
    val fragmentManager: FragmentManager,
    val activity: Activity
) : ListAdapter<BaseViewHolderModel, AbstractViewHolder<in BaseViewHolderModel>>(
    DiffUtilItemCallback(
        { oldItem: BaseViewHolderModel, newItem: BaseViewHolderModel -> oldItem.isItemTheSame(newItem) },
        { oldItem: BaseViewHolderModel, newItem: BaseViewHolderModel -> oldItem.isContentTheSame(newItem) }
    )
) {
    // Holders already built keep the variant of the version they were built with.
    private var version: String = "v2.0"

    /** A null version (no schema version known) keeps the v2.0 holders. */
    fun setVersion(version: String?) {
        this.version = version ?: "v2.0"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<BaseViewHolderModel> {
        @Suppress("UNCHECKED_CAST")
        return factory.createViewHolder(version, parent, viewType, listener, fragmentManager, activity) as AbstractViewHolder<BaseViewHolderModel>
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<in BaseViewHolderModel>, position: Int) {
        holder.bind(getItem(position))
    }

    /** Only the fields whose condition shows them are listed; a null list clears the form. */
    override fun submitList(list: List<BaseViewHolderModel>?) {
        super.submitList(list?.filter { it.isShowing == true })
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal
}
