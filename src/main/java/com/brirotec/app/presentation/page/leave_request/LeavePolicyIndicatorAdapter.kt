/*
 * Backs a row of pager indicator dots, one row per leave policy, each inflated from the indicator
 * item layout. setSelectedIndicator records the chosen index and asks the RecyclerView to rebind
 * every row.
 */
package com.brirotec.app.presentation.page.leave_request

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brirotec.app.data.remote.model.LeavePolicyResponse
import com.brirotec.app.databinding.ItemPagerIndicatorBinding

class LeavePolicyIndicatorAdapter(
    private val items: ArrayList<LeavePolicyResponse>
) : RecyclerView.Adapter<LeavePolicyIndicatorAdapter.ViewHolder>() {

    /**
     * Starts at the first item and is replaced only by setSelectedIndicator.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPagerIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ItemPagerIndicatorBinding): RecyclerView.ViewHolder(binding.root)

    fun setSelectedIndicator(index: Int) {
        selectedPosition = index
        /**
         * Rebinds all rows, not just the old and new selection, so every row's bind runs again.
         */
        notifyDataSetChanged()
    }
}
