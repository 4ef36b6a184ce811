/*
 * RecyclerView adapter for the shift start and end pairs of one day. Each row inflates
 * ItemShiftingBinding and shows one line: the start time, a dash, the end time, then the time-zone
 * name from DateHelper. The list is kept as given, with no sorting or update method, so new data
 * needs a new adapter, which ShiftDayAdapter creates for each day.
 */
package com.brirotec.app.presentation.page.job.time.shift_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.data.remote.model.ShiftStartAndEnd
import com.brirotec.app.databinding.ItemShiftingBinding

class ShiftAdapter(private val data: List<ShiftStartAndEnd>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemShiftingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a PartViewHolder for every view type.
        val partViewHolder = holder as PartViewHolder
        partViewHolder.bind(data[position])
    }
    class PartViewHolder(private val binding: ItemShiftingBinding): RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(part: ShiftStartAndEnd){
            // The whole text is rebuilt on every bind, so a recycled row never keeps a previous
            // shift's times. Both times share the single zone name appended at the end.
            binding.textValue.text = "${DateHelper.convertScheduleTime(part.startTime)} - ${DateHelper.convertScheduleTime(part.endTime)} ${DateHelper.getNameTimeZone()}"
        }
    }

}
