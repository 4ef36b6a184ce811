/*
 * Keeps its own copy of the rows. setItems and clearItems replace or drop the entries and redraw
 * every row. paginateItems appends and announces only the new range, so the rows already shown
 * stay in place.
 */
package com.brirotec.app.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose subclass only creates the view holder and binds a row; the adapter keeps
 * the items and hands a tapped row's item to [onItemClick].
 */
abstract class GenericAdapter<T>(private val onItemClick: (T) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<T> = mutableListOf()

    abstract fun getViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindData(holder: RecyclerView.ViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The position is read when the row is tapped, not when it is bound, so inserts made
            // after binding still hand over the right item; the range check drops NO_POSITION
            // (-1).
            val index = holder.bindingAdapterPosition
            if (index in items.indices) onItemClick(items[index])
        }
        onBindData(holder, position)
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): T = items[position]

    /** Replaces the items. */
    fun setItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** Appends the next page of items. */
    fun paginateItems(nextItems: List<T>) {
        // Example: adding 10 rows to 20 reports an insert of 10 rows starting at position 20, that
        // is 20 to 29.
        val start = items.size
        items.addAll(nextItems)
        notifyItemRangeInserted(start, nextItems.size)
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun notifyDataChanged() = notifyDataSetChanged()
}
