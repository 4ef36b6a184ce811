/*
 * Draws one page-indicator dot per list entry. The selected position shows its active view and
 * every other position shows its inactive view. Inactive views before the selection are tinted
 * with the theme's primary color, and those after it are tinted light grey. Entry contents are
 * never read; only the list size matters. Both setters replace state and then rebind every row.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.databinding.ItemPagerIndicatorBinding

class CustomOnboardingIndicatorAdapter(
    defaultValue: ArrayList<*>
): RecyclerView.Adapter<CustomOnboardingIndicatorAdapter.ViewHolder>() {

    private var items = defaultValue
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemPagerIndicatorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.vActiveIndicator.setVisible(selectedPosition == position)
        holder.binding.vInActiveIndicator.setVisible(selectedPosition != position)
        // Example: with selectedPosition 2, rows 0 and 1 are primary-tinted, row 2 is active, and
        // rows 3 and later are grey.
        if (position < selectedPosition) { holder.binding.vInActiveIndicator.background.setTint(
            ContextCompat.getColor(holder.binding.root.context,
                holder.binding.root.context.getResFromAttr(R.attr.colorPrimary)
            )
        ) }
        else {
            holder.binding.vInActiveIndicator.background.setTint(ContextCompat.getColor(holder.binding.root.context,R.color.light_grey))
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * No bounds check is made: an index at or past the item count makes every dot primary-tinted,
     * and a negative index makes them all grey.
     */
    fun setSelectedIndicator(index: Int) {
        selectedPosition = index
        // A full rebind is needed because the old and new selected rows change, and so does every
        // tint between them.
        notifyDataSetChanged()
    }

    fun setItems(items: ArrayList<*>) {
        this.items = items
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemPagerIndicatorBinding) : RecyclerView.ViewHolder(binding.root)
}
