/*
 * Shows a filter drop-down as a checkable list: two fixed rows for "select all" and "not have",
 * then the caller's values, then a search hint row when the list is long. The public setItems
 * builds that layout. Taps go through onClickItem, which rewrites selection state on copied
 * DropDownValue objects and then reports the choice through one of the three constructor
 * callbacks. Choosing row 0 or 1 clears every other selection, while choosing a value clears rows
 * 0 and 1 and toggles only that value, so several values can be selected together.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.databinding.ItemFilterBinding

class TaskReportFilterDropDownAdapter(
    private val onClickItem: (DropDownValue) -> Unit,
    private val onClickSelectAll: () -> Unit,
    private val onClickNotHaveItem: () -> Unit
) : RecyclerView.Adapter<TaskReportFilterDropDownAdapter.ViewHolder>() {
    /**
     * Holds the rows as shown, fixed rows included, so indices here match adapter positions.
     */
    private val items: MutableList<DropDownValue> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(item = items[position])
        // itemView is the binding root, so this listener replaces the one bind sets; it reads
        // items[position] at tap time, so it sees the current selection state.
        holder.itemView.setOnClickListener {
            onClickItem(position, items[position])
        }
    }

    /**
     * Replaces the whole list without adding the fixed rows, because the lists passed in after a
     * selection change already contain them.
     */
    private fun setItems(items: Collection<DropDownValue>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Rows 0 and 1 are the fixed options, and the hint row is added when the caller gives 100 or
     * more values; for example, 150 values give 153 rows with the hint at position 152.
     */
    fun setItems(items: Collection<DropDownValue>, title: String, context: Context) {
        this.items.clear()
        this.items.add(
            0, DropDownValue(
                value = context.getString(R.string.text_select_all)
            )
        )
        this.items.add(
            1, DropDownValue(
                value = context.getString(R.string.text_not_have_template, title)
            )
        )

        this.items.addAll(items)

        if (items.size >= 100)
            this.items.add(
                DropDownValue(
                    value = context.getString(
                        R.string.text_search_if_not_found_template,
                        items.size
                    )
                )
            )

        notifyDataSetChanged()
    }

    private fun setItem(position: Int, item: DropDownValue) {
        items[position] = item
        notifyItemChanged(position)
    }

    /**
     * The position decides the meaning: rows 0 and 1 are exclusive choices that clear everything
     * else, and any other row toggles on its own.
     */
    private fun onClickItem(position: Int, item: DropDownValue) {
        if (position == 0) {
            setItems(selectExceptPosition(items, position))

            onClickSelectAll.invoke()
        } else if (position == 1) {
            setItems(selectExceptPosition(items, position))

            onClickNotHaveItem.invoke()
        } else {
            // In a long list the last row is the search hint and is not selectable
            if (!(items.size > 100 && position == items.size - 1)) {
                val updatedItem = item.copy(isSelected = !item.isSelected)

                // Picking a value cancels both fixed options; each setItem refreshes only its own
                // row instead of rebinding the whole list.
                setItem(0, items[0].copy(isSelected = false))
                setItem(1, items[1].copy(isSelected = false))
                setItem(position, updatedItem)

                // Passes the updated copy, so the caller sees the new selection state.
                onClickItem.invoke(updatedItem)
            }
        }
    }

    /**
     * Returns copies in which only the row at position is selected; for example, position 1 over
     * five rows gives false, true, false, false, false.
     */
    private fun selectExceptPosition(
        selectExceptPosition: List<DropDownValue>,
        position: Int
    ) =
        selectExceptPosition.mapIndexed { i, item ->
            if (i == position) item.copy(isSelected = true)
            else item.copy(isSelected = false)
        }

    inner class ViewHolder(private val itemBinding: ItemFilterBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: DropDownValue) {
            itemBinding.apply {
                textName.text = item.toDisplayName()
                imageCheck.visibility = if (item.isSelected) View.VISIBLE else View.GONE
                setupBackgroundColor(selected = item.isSelected)
                setupTextColor(selected = item.isSelected, absoluteAdapterPosition)

                setTypeFace(absoluteAdapterPosition)
            }

            itemBinding.root.setOnClickListener {
                onClickItem(absoluteAdapterPosition, item)
            }
        }

        /**
         * A value with id 7 and text Pump shows as "(7) Pump"; without an id, only the text is
         * shown.
         */
        private fun DropDownValue.toDisplayName() = if (id === null) value else "($id) $value"

        /**
         * Selected rows take the color resource resolved from a theme attribute; an unselected row
         * 0 is blue and the rest are gun metal.
         */
        private fun setupTextColor(selected: Boolean, position: Int) {
            itemBinding.textName.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    when {
                        selected -> {
                            itemBinding.root.context.getResFromAttr(R.attr.colorIconWithTextToggleEdit)
                        }
                        position == 0 -> R.color.blue50
                        else -> R.color.gun_metal
                    }
                )
            )
        }

        /**
         * Selected rows get the themed toggle background, and all others are white.
         */
        private fun setupBackgroundColor(selected: Boolean) {
            itemBinding.linearItem.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    when (selected) {
                        true -> {
                            itemBinding.root.context.getResFromAttr(R.attr.colorBgToggleEdit)
                        }
                        else -> R.color.white
                    }
                )
            )
        }

        /**
         * Only row 0 is bold; the NORMAL branch resets recycled views that were bold before.
         */
        private fun setTypeFace(position: Int) {
            if (position == 0) {
                itemBinding.textName.setTypeface(null, Typeface.BOLD)
            } else {
                itemBinding.textName.setTypeface(null, Typeface.NORMAL)
            }
        }
    }
}
