/*
 * Builds and styles a calendar grid whose rows start on Monday. getCalendar lists day cells
 * covering a date range, padded to whole weeks, and the date helpers decide whether a day lies
 * inside an event and at which end. addIndicator stacks colored event bars into a day cell's
 * LinearLayout. In the multi-day case it pads with placeholder views tagged "0", so an event keeps
 * the same row index across neighbouring cells.
 */
package com.brirotec.app.core.common.util

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.data_type.removeTime
import com.brirotec.app.core.extension.view.setColorDrawable
import com.brirotec.app.data.remote.model.CalendarModel
import com.brirotec.app.data.remote.model.EventPosition
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

object CalendarViewUtil {
    /**
     * Compares only day, month and year, so the hour, minute and second do not matter.
     */
    fun isAtSameDay(startDay: Calendar, endDay: Calendar): Boolean {
        return startDay[Calendar.DAY_OF_MONTH] == endDay[Calendar.DAY_OF_MONTH] && startDay[Calendar.MONTH] == endDay[Calendar.MONTH] && startDay[Calendar.YEAR] == endDay[Calendar.YEAR]
    }

    /**
     * Both bounds are inclusive. Only currentDate and startDay go through removeTime; endDay is
     * compared exactly as passed in.
     */
    fun isOnRangeDate(currentDate: Calendar, startDay: Calendar, endDay: Calendar): Boolean {
        currentDate.removeTime()
        startDay.removeTime()
        return currentDate.time.compareTo(startDay.time) >= 0 && currentDate.time.compareTo(endDay.time) <= 0
    }

    fun dateEventPosition(
        currentDate: Calendar,
        startDay: Calendar,
        endDay: Calendar,
    ): EventPosition {
        // The start is checked first, so for a one-day event where start and end fall on the same
        // day, that day gets FIRST and never END.
        return when {
            isAtSameDay(currentDate, startDay) -> EventPosition.FIRST
            isAtSameDay(currentDate, endDay) -> EventPosition.END
            else -> EventPosition.RANGE
        }
    }


    /**
     * Returns a Monday-first list of cells whose size is always a multiple of 7. Every cell shares
     * the same currentDay instance.
     */
    fun getCalendar(
        startDate: Calendar,
        endDate: Calendar,
    ): ArrayList<CalendarModel> {
        val currentCalendar = Calendar.getInstance()
        val mDayList = ArrayList<CalendarModel>()
        currentCalendar[Calendar.YEAR] = startDate[Calendar.YEAR]
        currentCalendar[Calendar.MONTH] = startDate[Calendar.MONTH]
        val currentDay = Calendar.getInstance()

        startDate.removeTime()
        currentCalendar[Calendar.DAY_OF_MONTH] = startDate[Calendar.DAY_OF_MONTH]
        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2. For a Wednesday (4), firstDayCount is 2
        // and the cursor moves back two days to Monday. For a Sunday, firstDayCount is -1: the
        // cursor first goes back a week and then forward one day, landing on the Monday six days
        // earlier.
        val firstDayCount = currentCalendar[Calendar.DAY_OF_WEEK] - 2
        if (currentCalendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
            currentCalendar.add(Calendar.WEEK_OF_MONTH, -1)
        }
        currentCalendar.add(Calendar.DATE, -firstDayCount)
        val rowCalendar = getRowCalendar(startDate, endDate)
        // Cells are added one day at a time until the row-based count is reached, so the grid can
        // run past endDate.
        while (mDayList.size < rowCalendar) {
            mDayList.add(
                CalendarModel(
                    day = currentCalendar[Calendar.DAY_OF_MONTH],
                    month = currentCalendar[Calendar.MONTH],
                    year = currentCalendar[Calendar.YEAR],
                    currentDay = currentDay
                )
            )
            currentCalendar.add(Calendar.DATE, 1)
        }
        return mDayList
    }

    /**
     * Works on a clone, so the passed calendar is left unchanged. For the last day it uses that
     * month's actual maximum, for example 29 for February 2024.
     */
    fun getFirstLastMonth(calendar: Calendar = Calendar.getInstance(), isFirstDay: Boolean): Calendar {
        val setDate = calendar.clone() as Calendar
        if (isFirstDay) setDate.set(Calendar.DAY_OF_MONTH, 1) else setDate.set(
            Calendar.DAY_OF_MONTH,
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        )
        return setDate
    }


    /**
     * Seven header labels, one for each column of the rows built by getCalendar. Their order has
     * to match those Monday-first columns.
     */
    fun getTitleDay(): ArrayList<String> {
        return ArrayList<String>().apply {
            add("Sen")
            add("Sel")
            add("Rab")
            add("Kam")
            add("Jum")
            add("Sab")
            add("Min")
        }
    }

    /**
     * Gives whole days from startDay to endDay; toDays drops any leftover part of a day. For the
     * 1st to the 15th the result is 14.
     */
    private fun calculateDate(
        startDay: Calendar,
        endDay: Calendar,
    ): Int {
        startDay.removeTime()
        endDay.removeTime()
        val S1 = endDay.timeInMillis
        val S2 = startDay.timeInMillis
        val diff = S1 - S2
        return TimeUnit.MILLISECONDS.toDays(diff).toInt()
    }

    private fun getRowCalendar(startDay: Calendar, endDay: Calendar): Int {
        // Works in weeks, then adds one spare row, or two when the range spans fewer than two
        // weeks. 14 days gives ceil 2, then 3 rows and 21 cells. 0 days gives 2 rows and 14 cells.
        // 30 days gives ceil 5, then 6 rows and 42 cells.
        val calculateRow = ceil(calculateDate(startDay, endDay) / 7.0).toInt()
        var row = if (calculateRow >= 2) calculateRow + 1 else calculateRow + 2
        row *= 7
        return row
    }

    fun addIndicator(
        context: Context,
        isShort: Boolean,
        llEvent: LinearLayout,
        bgColor: Int,
        eventPosition: EventPosition,
        position: Int = 0,
    ) {
        val eventIndicator = View(context)
        // Height and margins are raw pixel values.
        eventIndicator.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            10
        )
        val setEventIndicator = eventIndicator.layoutParams as LinearLayout.LayoutParams
        var isExistTag = false
        // A short event keeps a 16 px margin on both sides. For longer events the negative margins
        // on continuing sides let the bars of neighbouring days join into one strip.
        if (isShort) {
            setEventIndicator.setMargins(16, 4, 16, 0)
        } else {
            when (eventPosition) {
                EventPosition.FIRST -> setEventIndicator.setMargins(16, 4, -4, 0)
                EventPosition.END -> setEventIndicator.setMargins(-4, 4, 16, 0)
                else -> setEventIndicator.setMargins(-4, 4, -4, 0)
            }
        }
        eventIndicator.layoutParams = setEventIndicator
        eventIndicator.background = ContextCompat.getDrawable(context, R.drawable.bg_corner_4dp_very_light_gray_full)
        eventIndicator.background.setColorDrawable(context, bgColor)
        // In the short case the bar replaces the first placeholder tagged "0", or is appended if
        // there is none.
        if (isShort) {
            if (llEvent.childCount > 0) {
                for (i in 0 until llEvent.childCount) {
                    if (llEvent[i].tag == "0") {
                        llEvent.removeViewAt(i)
                        llEvent.addView(eventIndicator, i)
                        isExistTag = true
                        break
                    }
                }
            }
            if (!isExistTag) llEvent.addView(eventIndicator)
        } else {
            // Pads with placeholders so the bar sits at index position - 1. For example, position
            // 3 in an empty layout adds 2 placeholders, then appends the bar at index 2. The
            // placeholders share the bar's LayoutParams object and have no background.
            val countEvent = position - llEvent.childCount
            if (countEvent > 1) {
                for (i in 1 until countEvent) {
                    val noEventIndicator = View(context)
                    noEventIndicator.layoutParams = setEventIndicator
                    noEventIndicator.tag = "0"
                    llEvent.addView(noEventIndicator)
                }
            }
            if (position != 0 && llEvent.childCount >= position)
                llEvent.addView(eventIndicator, position - 1)
            else llEvent.addView(eventIndicator)
        }
    }

    /**
     * Starts from the current moment, so the time of day is kept. The month is zero-based, as
     * Calendar.MONTH expects.
     */
    fun convertToCalendar(day: Int, month: Int, year: Int): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.MONTH, month)
            set(Calendar.YEAR, year)
        }
    }

    /**
     * Today's cell gets the rounded primary background and the primary text color. Any other cell
     * gets a transparent background and black text, which undoes an earlier highlight when the
     * view is reused.
     */
    fun setStyle(context: Context, container: View, textView: TextView, isToday: Boolean = false) {
        if (isToday) {
            container.background = ContextCompat.getDrawable(context, R.drawable.bg_corner_8dp_primary)
            textView.setTextColor(ContextCompat.getColor(context, context.getResFromAttr(R.attr.colorPrimary)))
        } else {
            container.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            textView.setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }
}
