/*
 * Builds a dropdown's rows from DropDownValue objects that the caller owns. setData keeps the
 * caller's list itself, and a tap flips isSelected on those shared objects. The callback then gets
 * that same full list, so the caller reads the choices from its own objects. A search only changes
 * which objects are shown.
 */
package com.brirotec.app.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.DropDownValue

/**
 * The rows of the app's [com.brirotec.app.presentation.dialog.DropDownDialog] (the form engine keeps its own copy): one checkable row per option, an optional "select all" row first
 * (multi choice only) and an optional footer text last. A tap changes isSelected on the options
 * and reports the whole list through the callback; in single choice a tap selects only that row.
 */
class DropDownRecyclerAdapter(
    private val isSingleChoice: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data = arrayListOf<DropDownValue>()
    /**
     * Rows index into this list, which is the full list or the last search result; selection logic
     * always works on data.
     */
    private var shown: List<DropDownValue> = emptyList()
    private var footerText: String? = null
    private var ableToSelectAll = false
    private var selectAllTitle = ""
    private var callback: ((List<DropDownValue>) -> Unit)? = null

    fun setCallback(callback: (List<DropDownValue>) -> Unit) {
        this.callback = callback
    }

    fun setData(list: ArrayList<DropDownValue>, context: Context, footerText: String?, selectAll: Boolean) {
        data = list
        shown = list
        this.footerText = footerText
        this.ableToSelectAll = selectAll
        selectAllTitle = context.getString(R.string.text_select_all)
        notifyDataSetChanged()
    }

    /** Shows only the given options (a search result); selections stay on the full list. */
    fun showDataFilter(list: List<DropDownValue>) {
        shown = list
        notifyDataSetChanged()
    }

    /**
     * Adds at most one row at each end: select-all only in multi choice, the footer only when its
     * text is non-empty.
     */
    private val selectAllRows get() = if (ableToSelectAll && !isSingleChoice) 1 else 0
    private val footerRows get() = if (footerText.isNullOrEmpty()) 0 else 1

    override fun getItemCount(): Int = selectAllRows + shown.size + footerRows

    /**
     * Example: with select-all, three shown options and a footer there are 5 rows; position 0 is
     * select-all, 1 to 3 are shown[0] to shown[2], and 4 is the footer.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < selectAllRows -> TYPE_SELECT_ALL
        position >= selectAllRows + shown.size -> TYPE_FOOTER
        else -> TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The select-all row gets the multiple-choice layout, because it exists only when
        // isSingleChoice is false.
        val layout = when {
            viewType == TYPE_FOOTER -> android.R.layout.simple_list_item_1
            isSingleChoice -> android.R.layout.simple_list_item_single_choice
            else -> android.R.layout.simple_list_item_multiple_choice
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (getItemViewType(position)) {
            TYPE_FOOTER -> {
                (view as TextView).text = footerText
                view.setOnClickListener(null)
            }
            TYPE_SELECT_ALL -> {
                (view as CheckedTextView).text = selectAllTitle
                // Checked only when every option in the full list is selected; an empty list stays
                // unchecked, though all() is true for an empty list.
                view.isChecked = data.isNotEmpty() && data.all { it.isSelected }
                view.setOnClickListener {
                    // Works on the full list, not the search result: if any option is unselected,
                    // all become selected; otherwise all are cleared.
                    val select = !data.all { it.isSelected }
                    data.forEach { it.isSelected = select }
                    notifyDataSetChanged()
                    callback?.invoke(data)
                }
            }
            else -> bindItem(view as CheckedTextView, shown[position - selectAllRows])
        }
    }

    private fun bindItem(view: CheckedTextView, item: DropDownValue) {
        view.text = item.value
        view.isChecked = item.isSelected
        view.setOnClickListener { onItemClicked(item) }
    }

    private fun onItemClicked(item: DropDownValue) {
        if (isSingleChoice) {
            // An option stays selected only if it is the tapped object or shares its non-null id,
            // so two entries with the same id are both selected.
            data.forEach { it.isSelected = it === item || (it.id != null && it.id == item.id) }
        } else {
            item.isSelected = !item.isSelected
        }
        notifyDataSetChanged()
        // Reports the full list, including options a search is hiding.
        callback?.invoke(data)
    }

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_SELECT_ALL = 1
        const val TYPE_FOOTER = 2
    }
}
