/*
 * Renders one month of shifts as a mixed list: a dashboard header of totals, a calendar of the
 * month's events, then one row per day of the month. Each MonthlyShift's layoutShift chooses the
 * view type, and so the holder that binds it. Day rows depend on the events list and the shifts
 * list being parallel, as MonthlyShiftViewModel.mappingShiftData builds them. Each day row matches
 * events to its own day and adds one nested shift row per match.
 */
package com.brirotec.app.presentation.page.job.shift

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseRecyclerViewBindingAdapter
import com.brirotec.app.core.base.BaseViewBindingHolder
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.util.CalendarViewUtil
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.extension.view.tint
import com.brirotec.app.data.mapper.shiftTime
import com.brirotec.app.data.remote.model.BranchDailyShift
import com.brirotec.app.data.remote.model.LayoutShift
import com.brirotec.app.data.remote.model.MonthlyShift
import com.brirotec.app.data.remote.model.toCalendar
import com.brirotec.app.databinding.CalendarMonthlyShiftBinding
import com.brirotec.app.databinding.HeaderDashboardShiftBinding
import com.brirotec.app.databinding.ItemDailyShiftBinding
import com.brirotec.app.databinding.ItemMonthlyShiftBinding
import java.util.Calendar

class MonthlyShiftAdapter : BaseRecyclerViewBindingAdapter<MonthlyShift>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewBindingHolder<MonthlyShift> {
        // Maps each typeId to its binding and holder; any id other than the item and calendar
        // ones, such as the dashboard one, falls to the header holder.
        return when (viewType) {
            LayoutShift.ITEM_SHIFT.typeId -> {
                val binding =
                    ItemMonthlyShiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(parent.context, binding)
            }
            LayoutShift.CALENDAR_VIEW.typeId -> {
                val binding =
                    CalendarMonthlyShiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CalendarViewHolder(binding)
            }
            else -> {
                val binding =
                    HeaderDashboardShiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DashboardViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type is read from the item itself, so the order of rows in the list decides the
        // layout; mappingShiftData puts the dashboard first and the calendar second.
        return getItem(position).layoutShift.typeId
    }

    /**
     * Binds one day: the date labels, a highlight when the day is today, and one nested row per
     * event that falls on that day.
     */
    class ItemViewHolder(val context: Context, val binding: ItemMonthlyShiftBinding) :
        BaseViewBindingHolder<MonthlyShift>(binding) {

        override fun binding(data: MonthlyShift) {
            // When calendarDates is null, or converts to null, nothing in the row is touched.
            data.calendarDates?.toCalendar()?.let { currentDate ->
                with(binding) {
                    textDay.text = DateHelper.convertDateToString(currentDate.time, "EEE")
                    textDate.text = DateHelper.convertDateToString(currentDate.time, "dd")
                    textMonth.text = DateHelper.convertDateToString(currentDate.time, "MMM")
                    // Holders are reused across days, so rows added for a previously bound day are
                    // cleared and the no-shift label is shown again before events are checked.
                    llDailyShift.removeAllViews()
                    textNoShift.setVisible(true)
                    setStyle(
                        context,
                        this,
                        CalendarViewUtil.isAtSameDay(currentDate, Calendar.getInstance())
                    )
                }

                data.calendarShift?.events?.apply {
                    // Index i of events is the event built from shifts[i], so the shift for a
                    // matching event is fetched by the same index; two events on one day add two
                    // rows.
                    for ((indexEvent, ev) in this.withIndex()) {
                        val activeDate = ev.startDate
                        if (CalendarViewUtil.isAtSameDay(activeDate, currentDate)) {
                            binding.textNoShift.setVisible(false)
                            addDailyShift(
                                context,
                                binding.llDailyShift,
                                data.shifts?.get(indexEvent)
                            )
                        }
                    }
                }

            }
        }

        private fun addDailyShift(context: Context, parent: ViewGroup, shift: BranchDailyShift?) {
            // Inflated without attaching, so the row can be filled in first and then appended to
            // the day's container at the end.
            val binding = ItemDailyShiftBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.textShiftLocation.text = shift?.location.toDashIfEmpty
            binding.textShiftName.text = shift?.shiftPatternName.toDashIfEmpty
            binding.textShiftTime.text = shift?.shiftTime()
            // Picks the indicator tint and label from state: a national holiday is red and a time
            // off is yellow, each showing its state label in place of the time; any other state,
            // null included, is blue with the time shown and the label hidden.
            when (shift?.state) {
                "national_holiday" -> {
                    binding.imageViewIndicator.tint(R.color.reddish)
                    binding.textShiftState.text = context.getString(R.string.title_libur_nasional)
                    binding.textShiftState.setVisible(true)
                    binding.textShiftTime.setVisible(false)
                }
                "time_off" -> {
                    binding.imageViewIndicator.tint(R.color.yellow)
                    binding.textShiftState.text = context.getString(R.string.title_libur)
                    binding.textShiftState.setVisible(true)
                    binding.textShiftTime.setVisible(false)
                }
                else -> {
                    binding.imageViewIndicator.tint(R.color.blue)
                    binding.textShiftState.setVisible(false)
                    binding.textShiftTime.setVisible(true)
                }
            }
            parent.addView(binding.root)
        }

        /**
         * Both branches set every styled view, because a recycled holder may still carry today's
         * highlight from an earlier bind.
         */
        fun setStyle(context: Context, binding: ItemMonthlyShiftBinding, isToday: Boolean) {
            if (isToday) {
                // Today gets a light yellow background, and all three date labels get the theme's
                // colorPrimary, resolved from the attribute.
                binding.llContainerDay.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.yellow_light
                    )
                )

                binding.textDay.setTextColor(
                    ContextCompat.getColor(
                        context,
                        context.getResFromAttr(R.attr.colorPrimary)
                    )
                )
                binding.textDate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        context.getResFromAttr(R.attr.colorPrimary)
                    )
                )
                binding.textMonth.setTextColor(
                    ContextCompat.getColor(
                        context,
                        context.getResFromAttr(R.attr.colorPrimary)
                    )
                )
            } else {
                binding.llContainerDay.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
                binding.textDay.setTextColor(ContextCompat.getColor(context, R.color.cool_grey))
                binding.textDate.setTextColor(ContextCompat.getColor(context, R.color.gun_metal))
                binding.textMonth.setTextColor(ContextCompat.getColor(context, R.color.cool_grey))
            }
        }

    }

    /**
     * Binds the month calendar from the range and the events carried in calendarShift.
     */
    class CalendarViewHolder(val binding: CalendarMonthlyShiftBinding) :
        BaseViewBindingHolder<MonthlyShift>(binding) {
        override fun binding(data: MonthlyShift) {
            val startDate = data.calendarShift?.startCalendar
            val endDate = data.calendarShift?.endCalendar
            // Without both range ends nothing is bound, events included; the range is applied
            // before the events are set.
            if (startDate != null && endDate != null) {
                binding.calendarView.changeActiveDate(startDate, endDate)
                data.calendarShift?.events?.let {
                    binding.calendarView.setEvents(it)
                }
            }
        }
    }

    /**
     * Shows the three totals that the view model stored from its last accepted reply; with no
     * dashboardShift, the counters keep whatever they showed before.
     */
    class DashboardViewHolder(val binding: HeaderDashboardShiftBinding) :
        BaseViewBindingHolder<MonthlyShift>(binding) {
        override fun binding(data: MonthlyShift) {
            data.dashboardShift?.let {
                binding.dashboardKerja.count = it.totalWorkingDays
                binding.dashboardLibur.count = it.totalLeaves
                binding.dashboardLiburNasional.count = it.totalNationalHolidays
            }
        }
    }

}
