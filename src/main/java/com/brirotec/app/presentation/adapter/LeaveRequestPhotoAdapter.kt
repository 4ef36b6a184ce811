/*
 * Each bind loads the photo with Glide and wires the close icon. The holder only reports the
 * tapped row's index; the screen's callback removes the photo and sets the list again.
 */
package com.brirotec.app.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.brirotec.app.core.base.BaseRecyclerViewBindingAdapter
import com.brirotec.app.core.base.BaseViewBindingHolder
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.databinding.ItemLeaveRequestPhotoBinding
import java.io.File

/**
 * The picked photos of a request form (leave, overtime, reimbursement, schedule and location
 * requests): each path or server URL is shown as a thumbnail with a close icon. Tapping the icon
 * hands the row's index to [onRemove]; the screen removes the photo from its list and sets the
 * list again.
 */
class LeaveRequestPhotoAdapter(private val onRemove: (Int) -> Unit) :
    BaseRecyclerViewBindingAdapter<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder<String> =
        PhotoHolder(ItemLeaveRequestPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class PhotoHolder(private val binding: ItemLeaveRequestPhotoBinding) :
        BaseViewBindingHolder<String>(binding) {
        override fun binding(data: String) {
            Glide.with(binding.root.context)
                .load(if (!FileUtil.isFileExistsFromServer(data)) File(data) else data)
                .into(binding.itemImagePreview)
            binding.itemIconClose.setOnClickListener {
                // Read when the icon is tapped because earlier removals shift the indexes;
                // NO_POSITION means the row is being updated, so the tap is dropped.
                val position = bindingAdapterPosition
                if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) onRemove(position)
            }
        }
    }
}
