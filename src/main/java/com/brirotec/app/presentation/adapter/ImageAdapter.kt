/*
 * Backed by ListAdapter, so a new URL list is diffed against the current one and only changed rows
 * are bound again. Each bind loads its URL through Glide into the row's image and hides the name
 * label.
 */
package com.brirotec.app.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.ItemImageBinding

/**
 * Supporting images of a submitted report (server URLs), one thumbnail each; tapping a thumbnail
 * hands its URL to [onClick]. A null URL shows an empty row that does nothing when tapped.
 */
class ImageAdapter(private val onClick: (String) -> Unit) :
    ListAdapter<String?, ImageAdapter.ImageHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) = holder.bind(getItem(position))

    inner class ImageHolder(private val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(url: String?) {
            // Glide cancels any earlier request on this ImageView, so an older load does not
            // finish into a recycled row.
            Glide.with(binding.root.context).load(url).into(binding.image)
            binding.tvImageName.setVisible(false)
            binding.root.setOnClickListener { url?.let(onClick) }
        }
    }

    private companion object {
        /**
         * A URL is both the identity and the content of a row: equal strings mean the same
         * unchanged row.
         */
        val DIFF = object : DiffUtil.ItemCallback<String?>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
