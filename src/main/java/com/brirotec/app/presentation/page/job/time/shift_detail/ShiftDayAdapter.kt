/*
 * RecyclerView adapter for days with shifts. The list is sorted by parsed date when the adapter is
 * built. Each row shows the formatted day and hosts a nested RecyclerView whose ShiftAdapter lists
 * that day's times. Sorting happens only in init, so a list assigned to data later is shown in the
 * order given.
 */
package com.brirotec.app.presentation.page.job.time.shift_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.data.remote.model.ShiftDay
import com.brirotec.app.databinding.MoleculeDayShiftsBinding

class ShiftDayAdapter(data:List<ShiftDay>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The property first holds the unsorted input, and init then replaces it; sortedBy returns a
     * new list, so the caller's list keeps its order.
     */
    var data:List<ShiftDay> = data

    init {
        this.data = sortedShifts(data)
    }

    private fun sortedShifts(data: List<ShiftDay>): List<ShiftDay> {
        // Dates are parsed with ResponsePattern.SIMPLE_SECOND_TIME_ZONE and compared as parsed
        // values, not as raw strings.
        return data.sortedBy { DateHelper.convertResponseTimeToDate(it.date, ResponsePattern.SIMPLE_SECOND_TIME_ZONE) }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            MoleculeDayShiftsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val partViewHolder = holder as PartViewHolder
        partViewHolder.bind(data[position])
    }
    class PartViewHolder(private val binding: MoleculeDayShiftsBinding): RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(part: ShiftDay){
            // A new ShiftAdapter is made on each bind, so a recycled row shows only the shifts of
            // the day bound to it.
            val shiftAdapter =  ShiftAdapter(part.shifts)
            binding.textDate.text = formatDate(part.date)
            binding.recyclerTime.adapter = shiftAdapter
        }
        private fun formatDate(date: String): String {
            // The response string is parsed with SIMPLE_SECOND_TIME_ZONE, the same pattern used
            // for sorting, and shown as DatePattern.COMPLEX_DATE.
            return DateHelper.convertResponseTimeToString(date, DatePattern.COMPLEX_DATE,ResponsePattern.SIMPLE_SECOND_TIME_ZONE)
        }

    }

}
