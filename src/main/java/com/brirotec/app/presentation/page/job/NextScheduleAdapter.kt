/*
 * A RecyclerView adapter that lists upcoming branch shifts, with one row per BranchShift showing
 * the date, the shift pattern name, the period and the location. onCreateViewHolder inflates the
 * row layout. The holder's binding fills the row and chooses the period text and its colour from
 * the shift's state.
 */
package com.brirotec.app.presentation.page.job

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.brirotec.app.R
import com.brirotec.app.core.base.BaseRecyclerViewBindingAdapter
import com.brirotec.app.core.base.BaseViewBindingHolder
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.shiftRangeLabel
import com.brirotec.app.core.extension.data_type.isNationalHoliday
import com.brirotec.app.core.extension.data_type.isTimeOff
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.remote.model.BranchShift
import com.brirotec.app.databinding.ItemFormScheduleBinding

class NextScheduleAdapter: BaseRecyclerViewBindingAdapter<BranchShift>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewBindingHolder<BranchShift> {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemFormScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NextScheduleViewHolder(binding)
    }

    class NextScheduleViewHolder(val binding: ItemFormScheduleBinding) : BaseViewBindingHolder<BranchShift>(binding) {
        override fun binding(data: BranchShift) {
            // A null state becomes an empty string, so neither holiday check matches and the shift
            // range is shown in gun_metal.
            val state = data.state ?: ""
            var colorRes = R.color.gun_metal
            var timeText =data.period.shiftRangeLabel(false)

            // The national holiday check comes first, so a state that matches both checks shows
            // the national holiday text.
            when{
                state.isNationalHoliday() -> {
                    timeText = binding.root.context.getString(R.string.text_national_holiday)
                    colorRes = R.color.cool_grey
                }
                state.isTimeOff() -> {
                    timeText = binding.root.context.getString(R.string.text_holiday)
                    colorRes = R.color.cool_grey
                }
            }
            binding.apply {
                // The date is taken from the first element of period and formatted with the
                // COMPLEX_DATE pattern.
                textDate.text = DateHelper.convertResponseTimeToString(data.period[0], DatePattern.COMPLEX_DATE)
                textShiftName.text = data.shiftPatternName.toDashIfEmpty
                textPeriod.apply {
                    text = timeText
                    // The colour resource is resolved through the row's context, so values that
                    // depend on theme or configuration apply.
                    setTextColor(ContextCompat.getColor(binding.root.context, colorRes))
                }
                textShiftLocation.text = data.locationName.toDashIfEmpty
            }
        }
    }
}
