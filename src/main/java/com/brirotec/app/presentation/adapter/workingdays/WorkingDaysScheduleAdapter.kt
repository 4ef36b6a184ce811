/*
 * Shows one row per daily branch shift as a single line of text with the shift's date, check-in
 * time and check-out time. onCreateViewHolder inflates the row layout and wraps it in the nested
 * holder. The holder's binding(data) parses both response times with one response pattern and
 * joins the formatted pieces.
 */
package com.brirotec.app.presentation.adapter.workingdays

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.app.core.base.BaseRecyclerViewBindingAdapter
import com.brirotec.app.core.base.BaseViewBindingHolder
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.data.remote.model.BranchDailyShift
import com.brirotec.app.databinding.ItemWorkingDayScheduleBinding

class WorkingDaysScheduleAdapter :
    BaseRecyclerViewBindingAdapter<BranchDailyShift>() {

    class WorkingDaysScheduleViewHolder(val binding: ItemWorkingDayScheduleBinding) :
        BaseViewBindingHolder<BranchDailyShift>(binding) {
        override fun binding(data: BranchDailyShift) {
            // The text view's enabled state follows the shift's flag, so any enabled or disabled
            // styling on that view tracks the data.
            binding.textValue.isEnabled = data.isEnabled
            binding.textValue.text = generateShiftDate(data)
        }

        /**
         * The result reads "<check-in date>, <check-in time> - <check-out time>". The date comes
         * only from check-in, so a shift that ends the next day still shows the start day.
         */
        private fun generateShiftDate(data:BranchDailyShift):String {
            val checkIn = DateHelper.convertResponseTimeToDate(data.checkin, ResponsePattern.SIMPLE_SECOND_TIME_ZONE)
            val checkOut = DateHelper.convertResponseTimeToDate(data.checkout, ResponsePattern.SIMPLE_SECOND_TIME_ZONE)
            val date = StringBuilder()
            date.append(DateHelper.convertDateToString(checkIn, DatePattern.COMPLEX_DATE))
            date.append(", ")
            date.append(DateHelper.convertDateToString(checkIn, DatePattern.TIME))
            date.append(" - ")
            // Only this last piece is formatted with the zone, so the zone appears once, at the
            // end of the line.
            date.append(DateHelper.convertDateToString(checkOut, DatePattern.TIME,withZone = true))
            return date.toString()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewBindingHolder<BranchDailyShift> {
        val binding = ItemWorkingDayScheduleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WorkingDaysScheduleViewHolder(binding)
    }
}
