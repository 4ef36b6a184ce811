/*
 * Shows attendance-report photos, either local file paths or server URLs, as removable thumbnails.
 * Each holder loads its image with Glide. On a tap of the close icon, it removes the entry from
 * the adapter's list, reports the index through AttendanceReportPhotoCallback, and then notifies
 * RecyclerView of the removal.
 */
package com.brirotec.app.presentation.page.attendance_report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brirotec.app.core.base.BaseRecyclerViewBindingAdapter
import com.brirotec.app.core.base.BaseViewBindingHolder
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.databinding.ItemLeaveRequestPhotoBinding

import java.io.File

class AttendanceReportPhotoAdapter(private val callback: AttendanceReportPhotoCallback) :
    BaseRecyclerViewBindingAdapter<String>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewBindingHolder<String> {
        val binding =
            ItemLeaveRequestPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoHolder(binding)
    }

    inner class PhotoHolder(private val binding: ItemLeaveRequestPhotoBinding) :
        BaseViewBindingHolder<String>(binding) {
        override fun binding(data: String) {
            // Local photos are loaded from disk, server photos by their URL
            Glide.with(binding.root.context)
                .load(if (!FileUtil.isFileExistsFromServer(data)) File(data) else data)
                .into(binding.itemImagePreview)

            binding.itemIconClose.setOnClickListener {
                // Ignores taps on a holder that is detached or pending removal, where the position
                // is -1 and removeAt would throw.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                (getItem() as MutableList<String>).removeAt(bindingAdapterPosition)
                // The position still equals the removed item's index here, because RecyclerView
                // has not yet been told of the change.
                callback.onClickPhoto(index = bindingAdapterPosition)
                // The list is changed first so that the item count RecyclerView reads during the
                // removal animation already excludes the photo.
                notifyItemRemoved(bindingAdapterPosition)
            }

        }
    }
}
