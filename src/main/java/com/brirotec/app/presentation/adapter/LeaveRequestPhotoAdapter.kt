package com.brirotec.app.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brirotec.app.databinding.ItemLeaveRequestPhotoBinding

/**
 * The photos attached to a request, as a row of previews from their file paths or URLs. The close
 * icon of a preview hands its index to [onRemove]; the screen removes the file and calls [setItem]
 * again.
 */
class LeaveRequestPhotoAdapter(
    private val onRemove: (Int) -> Unit
) : RecyclerView.Adapter<LeaveRequestPhotoAdapter.ViewHolder>() {

    private val files = mutableListOf<String>()

    inner class ViewHolder(private val binding: ItemLeaveRequestPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(file: String) {
            Glide.with(binding.itemImagePreview).load(file).into(binding.itemImagePreview)
            binding.itemIconClose.setOnClickListener {
                val index = bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) onRemove(index)
            }
        }
    }

    fun setItem(newFiles: List<String>) {
        files.clear()
        files.addAll(newFiles)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLeaveRequestPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(files[position])
    }
}
