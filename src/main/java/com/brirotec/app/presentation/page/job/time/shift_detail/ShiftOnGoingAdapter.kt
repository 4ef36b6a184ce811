/*
 * Shows a list of shifts, one row each, sorted by the parsed first schedule entry. setShifts
 * replaces the whole list and redraws every row. When a row is bound, the shift's state string
 * decides whether the row is active and what the action button says. Active rows get the darker
 * text colour and an enabled button. Pressing the button passes that row's shift to the listener
 * given to the constructor. Every shift must have at least two schedule entries, because both
 * index 0 and index 1 are read.
 */
package com.brirotec.app.presentation.page.job.time.shift_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.common.helper.TimeZoneValue
import com.brirotec.app.data.remote.model.Shift
import com.brirotec.app.databinding.MoleculeShiftOnGoingBinding

/**
 * Implementation of the [RecyclerView.Adapter] to show the ongoing employee
 * shifts.
 *
 * @param itemClickListener An implementation of the [Shift] item OnClick event.
 */
class ShiftOnGoingAdapter(
    private val itemClickListener: (Shift) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter; it changes only through setShifts.
     */
    private val data: ArrayList<Shift> = arrayListOf()

    /**
     * Clears and refills instead of diffing, so notifyDataSetChanged rebinds every row; an empty
     * input leaves the list empty.
     */
    fun setShifts(shifts: List<Shift>) {
        data.clear()
        data.addAll(sortedShifts(shifts))
        notifyDataSetChanged()
    }

    /**
     * Orders by the first schedule entry, parsed with the same response pattern used for display;
     * sortedBy is stable, so shifts that parse to the same value keep their input order.
     */
    private fun sortedShifts(shifts: List<Shift>): List<Shift> {
        return shifts.sortedBy { shift ->
            DateHelper.convertResponseTimeToDate(
                value = shift.schedule[0],
                pattern = ResponsePattern.SIMPLE_SECOND_TIME_ZONE
            )
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MoleculeShiftOnGoingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PartViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates PartViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PartViewHolder).bind(
            part = data[position],
            itemClickListener = itemClickListener
        )
    }

    class PartViewHolder(val binding: MoleculeShiftOnGoingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(part: Shift, itemClickListener: (Shift) -> Unit) {
            // Both spellings are accepted: "checkin"/"check_in" give the check-in label and
            // "check_out"/"checkout" the check-out label, both active. "completed", "complete",
            // "no_shift" and any other state give an inactive row labelled finish. For example,
            // state "checkout" maps to (true, check-out text).
            val (isActive: Boolean, buttonActionTitle: String) = when (part.state) {
                "checkin" -> {
                    true to itemView.context.getString(R.string.text_check_in_title)
                }
                "check_out" -> {
                    true to itemView.context.getString(R.string.all_check_out)
                }
                "completed", "complete" -> {
                    false to itemView.context.getString(R.string.text_finish)
                }
                "check_in" -> {
                    true to itemView.context.getString(R.string.text_check_in_title)
                }
                "checkout" -> {
                    true to itemView.context.getString(R.string.all_check_out)
                }
                "no_shift" -> {
                    false to itemView.context.getString(R.string.text_finish)
                }
                else -> false to itemView.context.getString(R.string.text_finish)
            }

            // Colour and enabled state are set on every bind, so a recycled row never keeps the
            // look of the shift it showed before.
            setActiveView(isActive)
            binding.apply {
                // Index 0 is treated as the start and index 1 as the end; a schedule with fewer
                // than two entries throws here.
                textStartDate.text = convertScheduleDate(part.schedule[0])
                textEndDate.text = convertScheduleDate(part.schedule[1])
                textStartTime.text = DateHelper.convertScheduleTime(
                    scheduleValue = part.schedule[0]
                )
                textEndTime.text = DateHelper.convertScheduleTime(
                    scheduleValue = part.schedule[1]
                )
                buttonAction.text = buttonActionTitle
                // The listener is set again on each bind and captures this row's shift, so a
                // recycled view reports the shift it currently shows.
                buttonAction.setOnClickListener {
                    itemClickListener.invoke(part)
                }
            }
        }

        /**
         * Parses the response timestamp and formats it as a named day with date and month, in the
         * local time zone.
         */
        private fun convertScheduleDate(date: String): String {
            return DateHelper.convertResponseTimeToString(
                responseTime = date,
                targetPattern = DatePattern.NAME_DAY_WITH_DATE_MONTH,
                responsePattern = ResponsePattern.SIMPLE_SECOND_TIME_ZONE,
                timeZoneName = TimeZoneValue.LOCALTIME

            )
        }

        /**
         * Active rows use gun_metal and enable the button; inactive rows use cool_grey and disable
         * it, so finished or unknown shifts cannot be pressed.
         */
        private fun setActiveView(isActive: Boolean) {
            val textColor = when (isActive) {
                true -> R.color.gun_metal
                else -> R.color.cool_grey
            }.let { color ->
                ContextCompat.getColor(binding.root.context, color)
            }

            binding.apply {
                textStartTimeTitle.setTextColor(textColor)
                textStartTime.setTextColor(textColor)
                textEndTimeTitle.setTextColor(textColor)
                textEndTime.setTextColor(textColor)
                buttonAction.isEnabled = isActive
            }
        }

    }

}
