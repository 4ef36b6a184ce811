/*
 * Lists monthly shift groups as rows that expand, each holding a nested list of that month's daily
 * shifts. Clicking a row flips the item's isExpanded flag and calls notifyItemChanged, which
 * rebinds the row. Binding then shows or hides the nested list and swaps the arrow icon. The
 * expanded state lives on the BranchMonthlyShift objects themselves, so it is kept across
 * rebinding and scrolling for as long as those objects stay in the adapter.
 */
package com.brirotec.app.presentation.adapter.workingdays

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseRecyclerViewBindingAdapter
import com.brirotec.app.core.base.BaseViewBindingHolder
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.BranchMonthlyShift
import com.brirotec.app.databinding.ItemWorkingMonthScheduleBinding

class WorkingMonthsScheduleAdapter : BaseRecyclerViewBindingAdapter<BranchMonthlyShift>() {

    class WorkingMonthsScheduleViewHolder(val binding: ItemWorkingMonthScheduleBinding) :
        BaseViewBindingHolder<BranchMonthlyShift>(binding) {
        override fun binding(data: BranchMonthlyShift) {
            binding.textMonth.text = DateHelper.convertResponseTimeToString(data.month,DatePattern.MONTH,
                ResponsePattern.SIMPLE_SECOND_TIME_ZONE)
            // A fresh nested adapter is built on every bind, so the day list is rebuilt from
            // data.shifts each time, including after each toggle.
            val adapter = WorkingDaysScheduleAdapter()
            adapter.addItem(data.shifts.toMutableList())
            binding.recyclerViewDays.adapter = adapter
            binding.recyclerViewDays.setVisible(data.isExpanded)
            if (data.isExpanded){
                binding.imageArrow.setImageResource(R.drawable.ic_arrow_up_greyish)
            }else{
                binding.imageArrow.setImageResource(R.drawable.ic_arrow_down_greyish)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewBindingHolder<BranchMonthlyShift> {
        val binding = ItemWorkingMonthScheduleBinding
            .inflate(LayoutInflater.from(parent.context),parent,false)
        val holder = WorkingMonthsScheduleViewHolder(binding)
        // The listener is set once per holder and reads the position at click time, because a
        // holder is reused for different items.
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // A negative position means the holder is not bound to an item, so the click is
            // ignored.
            if (position < 0 || position > itemCount) return@setOnClickListener
            onItemClicked(position)
        }
        return holder
    }

    /**
     * For example, clicking a collapsed item at position 2 marks it expanded, and rebinding row 2
     * shows its days with the up arrow.
     */
    private fun onItemClicked(position: Int){
        val item = getItem(position)
        item.isExpanded = !item.isExpanded
        notifyItemChanged(position)
    }
}
