/*
 * Shows a list of projects as rows with a title, a category name, a category image and a draft
 * badge. setProjects replaces the whole list, and a row tap passes that row's Project to the click
 * callback given to the constructor.
 */
package com.brirotec.app.presentation.page.job

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.getCategoryName
import com.brirotec.app.core.extension.data_type.getCategoryTaskImage
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.databinding.ItemJobListBinding

class JobListAdapter(
    private val itemClickListener: (Project) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: List<Project> = mutableListOf()

    fun setProjects(projectList: List<Project>) {
        // The list passed in is kept as the same reference, and notifyDataSetChanged redraws every
        // row.
        data = projectList
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemJobListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PartViewHolder(binding).apply {
            // The listener is attached once per holder, so it reads the holder's current position
            // on each tap.
            itemView.setOnClickListener {
                val adapterPostion = bindingAdapterPosition
                // A negative position, as RecyclerView reports for a holder no longer bound, or an
                // empty list skips the callback.
                if (adapterPostion >= 0 && adapterPostion <= data.size && data.isNotEmpty()) {
                    itemClickListener.invoke(data[adapterPostion])
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PartViewHolder).bind(data[position])
    }


    class PartViewHolder(
        val binding: ItemJobListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(part: Project) {
            binding.apply {
                textJobTitle.apply {
                    text = part.title
                }

                textJobType.apply {
                    text = part.category.getCategoryName()
                }

                Glide.with(itemView).load(part.category.getCategoryTaskImage(imageJobType.context))
                    .into(imageJobType)

                badgeDraft.apply {
                    // Example: totalDraft 3 shows the badge with 3 filled into
                    // format_draft_number; 0 hides it, though the text is still set.
                    visibility = if (part.totalDraft > 0) View.VISIBLE else View.GONE

                    text = root.context
                        .getString(R.string.format_draft_number, part.totalDraft)
                }
            }
        }
    }

}
