/*
 * Shows a list of weekly shift groups in the order given to setShifts, which replaces the list and
 * redraws every row. Each row shows a heading and then either a nested day list or an empty-state
 * frame. The heading depends on the row's position: the first row gets a fixed "this week" label,
 * and later rows show the week's start and end dates.
 */
package com.brirotec.app.presentation.page.job.time.shift_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.WeeklyShift
import com.brirotec.app.databinding.MoleculeWeekShiftsBinding

/**
 * Implementation of the [RecyclerView.Adapter] to show the employee weekly
 * shifts.
 */
class ShiftWeekAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data: ArrayList<WeeklyShift> = arrayListOf()

    fun setShifts(shifts: List<WeeklyShift>) {
        data.clear()
        data.addAll(shifts)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MoleculeWeekShiftsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PartViewHolder(binding)
    }

    /**
     * The position is passed on because the heading text depends on it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PartViewHolder).bind(data = data[position], position = position)
    }

    class PartViewHolder(private val binding: MoleculeWeekShiftsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: WeeklyShift, position: Int) {
            val isEmpty = data.shiftThisWeek.isEmpty()

            // Only position 0 gets the fixed this-week label, whatever dates that week holds, so
            // the caller's order decides which week is labelled that way.
            val textDate = when (position) {
                0 -> itemView.context.getString(R.string.text_work_schedule_this_week)
                else -> getDateRange(data)
            }

            binding.apply {
                textDateRange.text = textDate
                // Both views are toggled on every bind, so exactly one of the day list and the
                // empty frame is visible, even on recycled rows.
                recyclerDay.setVisible(!isEmpty)
                frameEmptyShifts.setVisible(isEmpty)
            }

            // A new ShiftDayAdapter is built from this week's shifts on each bind; empty weeks
            // skip it, since the list is hidden.
            if (!isEmpty) {
                binding.recyclerDay.adapter = ShiftDayAdapter(data.shiftThisWeek)
            }
        }

        /**
         * Both ends are formatted with DATE_SIMPLE_MONTH and joined as "start - end".
         */
        private fun getDateRange(data: WeeklyShift): String {
            val startDate = DateHelper.convertDateToString(data.startDate, DatePattern.DATE_SIMPLE_MONTH)
            val endDate = DateHelper.convertDateToString(data.endDate, DatePattern.DATE_SIMPLE_MONTH)

            return "${startDate} - ${endDate}"
        }

    }

}
