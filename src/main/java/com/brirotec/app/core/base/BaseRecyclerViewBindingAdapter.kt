/*
 * Keeps the adapter's item list and binds each position to its holder. setItem replaces the list,
 * addItem merges by equality, and every change redraws the whole list with notifyDataSetChanged.
 */
package com.brirotec.app.core.base

import androidx.recyclerview.widget.RecyclerView

/**
 * The view binding counterpart of [BaseRecyclerViewAdapter]: it keeps the items and binds each to
 * its [BaseViewBindingHolder]; subclasses create the holders.
 */
abstract class BaseRecyclerViewBindingAdapter<T> :
    RecyclerView.Adapter<BaseViewBindingHolder<T>>(), BaseRecyclerViewInterface<T> {

    /**
     * getItem() hands out this same list, so a caller that changes it must notify the adapter
     * itself.
     */
    private val items: MutableList<T> = mutableListOf()

    override fun onBindViewHolder(holder: BaseViewBindingHolder<T>, position: Int) {
        holder.binding(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun setItem(value: List<T>) {
        clearItem()
        items.addAll(value)
        notifyDataSetChanged()
    }

    override fun addItem(value: List<T>) {
        value.forEach { addOrUpdate(it) }
        notifyDataSetChanged()
    }

    override fun addItem(value: T) {
        addOrUpdate(value)
        notifyDataSetChanged()
    }

    /**
     * Clears without notifying; setItem notifies right after, but other callers must do it
     * themselves.
     */
    override fun clearItem() {
        items.clear()
    }

    override fun getItem(): List<T> = items

    override fun getItem(position: Int): T = items[position]

    private fun addOrUpdate(value: T) {
        // Equality decides the match: an item equal to a held one replaces the last such one in
        // place, otherwise it is appended. Example: [A, B] plus B2 equal to B gives [A, B2].
        val position = items.lastIndexOf(value)
        if (position == -1) items.add(value) else items[position] = value
    }
}
