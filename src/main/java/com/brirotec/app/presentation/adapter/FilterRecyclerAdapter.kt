/*
 * Shows each Filter as a row whose check icon follows isSelected. The selection lives only in the
 * Filter objects, so every tap rewrites those flags and redraws all rows. clearSelected resets the
 * flags without any tap.
 */
package com.brirotec.app.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.data.remote.model.Filter
import com.brirotec.app.databinding.ItemFilterBinding

/**
 * The options of [com.brirotec.app.presentation.dialog.FilterDialog], one chosen at a time: a tap
 * selects its row and clears the others, a tap on the chosen row clears it. The selection is
 * written into the given filters, which the dialog hands back on Apply.
 */
class FilterRecyclerAdapter(
    private val filters: ArrayList<Filter>
) : RecyclerView.Adapter<FilterRecyclerAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(filter: Filter) {
            binding.textName.text = filter.name
            binding.imageCheck.visibility = if (filter.isSelected) View.VISIBLE else View.GONE
            // This list never shows the footer text.
            binding.footerText.visibility = View.GONE
            binding.root.setOnClickListener {
                // Read before the flags are cleared, or the tapped row's state would be lost: with
                // A chosen, tapping B leaves only B, and tapping A again leaves none.
                val select = !filter.isSelected
                filters.forEach { it.isSelected = false }
                filter.isSelected = select
                notifyDataSetChanged()
            }
        }
    }

    fun clearSelected() {
        filters.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filters[position])
    }
}
