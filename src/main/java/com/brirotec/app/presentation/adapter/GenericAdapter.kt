package com.brirotec.app.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose subclasses give only the view holder and its binding. A tap on a row hands
 * its item to [onItemClick]; a subclass may set its own click listeners in [onBindData].
 */
abstract class GenericAdapter<T>(
    private val onItemClick: (T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<T>()

    abstract fun getViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindData(holder: RecyclerView.ViewHolder, position: Int)

    fun getItem(position: Int): T = items[position]

    /** Replaces the rows with a copy of [newItems]. */
    fun setItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** Appends the next page of rows. */
    fun paginateItems(nextItems: List<T>) {
        val start = items.size
        items.addAll(nextItems)
        notifyItemRangeInserted(start, nextItems.size)
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /** Rebinds every row, e.g. after a selection held outside the adapter changed. */
    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClick(items[current])
        }
        onBindData(holder, position)
    }
}
