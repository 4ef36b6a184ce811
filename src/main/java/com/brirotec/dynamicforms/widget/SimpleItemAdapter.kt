/*
 * Shows SimpleItem values as a numbered list in a RecyclerView. setItems replaces the adapter's
 * own list and refreshes every row. Each holder wraps one inflated row binding, and
 * onBindViewHolder hands it the item at its position to write as text.
 */
package com.brirotec.dynamicforms.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brirotec.dynamicforms.databinding.ItemSimpleListBinding
import com.brirotec.dynamicforms.model.SimpleItem

class SimpleItemAdapter : RecyclerView.Adapter<SimpleItemAdapter.ViewHolder>(), SimpleAdapter<SimpleItem> {
    inner class ViewHolder(private val binding: ItemSimpleListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SimpleItem) {
            // The label uses a 1-based index, so position 0 with value "Apples" reads "1. Apples".
            binding.root.text = "${absoluteAdapterPosition + 1}. ${item.value}"

        }
    }

    /**
     * The adapter owns this list; setItems copies the caller's elements into it, so later changes
     * to the caller's list do not reach the rows.
     */
    private val items: MutableList<SimpleItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSimpleListBinding
            .inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun setItems(items: List<SimpleItem>) {
        // Clearing first makes the call a replacement rather than an append; an empty input leaves
        // the list empty.
        this.items.clear()
        this.items.addAll(items)
        // The item count may change, so the whole list is refreshed.
        notifyDataSetChanged()
    }

}
