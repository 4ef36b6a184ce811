/*
 * Shows form-field models in a RecyclerView and binds each visible one to a view holder made for
 * its field type. getItemViewType gives a model's type as its enum ordinal. The injected factory
 * turns that ordinal back into a holder, built with the adapter's listener, fragment manager,
 * activity and result handler. onBindViewHolder then hands the model at that position to the
 * holder.
 */
package com.brirotec.dynamicforms.adapter.form

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.base.DiffUtilItemCallback
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandler

@Suppress("RemoveExplicitTypeArguments")
class DynamicViewAdapter(
    private val viewHolderFactory: DynamicViewHolderFactory,
    val listener: DynamicViewHolderListener,
    val fragmentManager: FragmentManager,
    val activity: Activity,
    val activityResultHandler: ActivityResultHandler,
) :
    ListAdapter<BaseViewHolderModel, AbstractViewHolder<in BaseViewHolderModel>>(
        DiffUtilItemCallback<BaseViewHolderModel>(
            isItemsTheSame = { model, newItem -> model.isItemTheSame(newItem) },
            isContentsTheSame = { model, newItem -> model.isContentTheSame(newItem) }
        )
    ) {
    // Read on every onCreateViewHolder call, so it must be set before holders are created. Holders
    // made earlier keep the variant chosen when they were built.
    var version: String = "v2.0"

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractViewHolder<BaseViewHolderModel> = viewHolderFactory.createViewHolder(version, parent, viewType, listener, fragmentManager, activity, activityResultHandler) as AbstractViewHolder<BaseViewHolderModel>

    override fun onBindViewHolder(holder: AbstractViewHolder<in BaseViewHolderModel>, position: Int) {
        val item = getItem(position)
        holder.bind(model = item)
    }

    // Only items marked as showing are handed to the adapter
    override fun submitList(list: List<BaseViewHolderModel>?) {
        // Models whose isShowing is false or null are dropped. A null list stays null and clears
        // the adapter. Later positions index the filtered list, not the list passed in.
        val filtered = list?.filter { it.isShowing == true }
        super.submitList(filtered)
    }

    override fun getItemViewType(position: Int) = getItem(position).type.ordinal
}
