/*
 * RecyclerView adapter base that keeps its own item list and binds each position by handing that
 * item to the holder. setItem replaces the whole list, while addItem merges: an equal item
 * overwrites its last match and anything else is appended, with a full notifyDataSetChanged after
 * each call.
 */
package com.brirotec.app.core.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@Deprecated("Please move to view binding")
abstract class BaseRecyclerViewAdapter<T> : RecyclerView.Adapter<BaseVHolder<T>>(),
    BaseRecyclerViewInterface<T> {

    private val items: MutableList<T> = mutableListOf()

    fun getView(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    fun getInflater(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

    override fun onBindViewHolder(holder: BaseVHolder<T>, position: Int) {
        holder.binding(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * clearItem does not notify on its own; the single notify after addAll covers both steps.
     */
    override fun setItem(value: List<T>) {
        clearItem()
        items.addAll(value)
        notifyDataSetChanged()
    }

    override fun addItem(value: List<T>) {
        addOrUpdate(value)
        notifyDataSetChanged()
    }

    override fun addItem(value: T) {
        addOrUpdate(value)
        notifyDataSetChanged()
    }

    override fun clearItem() {
        items.clear()
    }

    /**
     * Returns the backing list itself, so callers see later changes.
     */
    override fun getItem(): List<T> {
        return items
    }

    override fun getItem(position: Int): T {
        return items[position]
    }

    private fun addOrUpdate(value: List<T>) {
        for (t in value) {
            addOrUpdate(t)
        }
    }

    private fun addOrUpdate(value: T) {
        val position = findPosition(value)
        if (position == -1) {
            items.add(value)
        } else {
            items[position] = value
        }
    }

    /**
     * Scans from the end, so among duplicates the last equal one is replaced; matching uses
     * equals, which for data classes compares fields.
     */
    private fun findPosition(item: T): Int {
        for (i in items.size - 1 downTo 0) {
            if (items[i] == item) {
                return i
            }
        }

        return -1
    }
}
