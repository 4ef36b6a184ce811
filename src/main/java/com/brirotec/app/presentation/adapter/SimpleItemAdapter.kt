/*
 * Lists SimpleItem values as numbered text rows, each showing its one-based position and its
 * value. setItems copies the given list into the adapter's own list and refreshes the view.
 */
package com.brirotec.app.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.databinding.ItemSimpleListBinding
import com.brirotec.app.domain.model.SimpleItem

@Deprecated("duplicate with :dynamicforms")
class SimpleItemAdapter : RecyclerView.Adapter<SimpleItemAdapter.ViewHolder>(), SimpleAdapter<SimpleItem> {

    /**
     * Filled only by setItems; addItems is not overridden, so appending has no effect.
     */
    private val items = mutableListOf<SimpleItem>()

    inner class ViewHolder(private val binding: ItemSimpleListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SimpleItem) {
            // absoluteAdapterPosition is zero-based, so the first row reads "1. " followed by its
            // value.
            binding.root.text = "${absoluteAdapterPosition + 1}. ${item.value}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSimpleListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun setItems(items: List<SimpleItem>) {
        this.items.clear()
        this.items.addAll(items)
        // The item count may change, so the whole list is refreshed.
        this.notifyDataSetChanged()
    }
}
