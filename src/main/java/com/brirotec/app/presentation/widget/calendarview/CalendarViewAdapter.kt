/*
 * Binds one grid cell per CalendarModel day, drawing the day number, a selection style and one
 * indicator for each event whose span covers that day. Each bind turns the model into a Calendar
 * and then takes one of two branches. In-range days use event colors and write the indicator row
 * of a multi-day event's first day back into the shared events list. All other days are drawn
 * grey. The events list is held by reference, and one adapter-wide shimmer flag is applied at the
 * end of every bind.
 */
package com.brirotec.app.presentation.widget.calendarview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.brirotec.app.R
import com.brirotec.app.core.common.util.CalendarViewUtil
import com.brirotec.app.core.extension.view.setInvisible
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.CalendarModel
import com.brirotec.app.data.remote.model.Event
import com.brirotec.app.data.remote.model.EventPosition
import java.util.Calendar

class CalendarViewAdapter(
    private val items: ArrayList<CalendarModel>,
    private val startDay: Calendar,
    private val endDay: Calendar,
    private val events: ArrayList<Event>
) : RecyclerView.Adapter<CalendarViewAdapter.ViewHolder>() {
    /**
     * This is set when a holder is first created, and onBindViewHolder relies on it. That holds
     * because RecyclerView creates a holder before it binds one.
     */
    private lateinit var context: Context
    private var isShimmerActive = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_calendar, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val model = items[position]
        holder.tvTitle.text = model.date.toString()
        // A recycled holder still carries the indicators of its previous day, so the row is
        // emptied before new ones are added.
        holder.llEvent.removeAllViews()

        val calendar = CalendarViewUtil.convertToCalendar(model.date, model.month, model.year)
        // Only days within startDay..endDay get event colors; any other cell goes to the grey
        // branch below.
        if (CalendarViewUtil.isOnRangeDate(calendar, startDay, endDay)) {
            // The highlight flag is true only when calendarCompare is set and falls on this same
            // day; a null calendarCompare gives false.
            CalendarViewUtil.setStyle(
                context,
                holder.vSelector,
                holder.tvTitle,
                model.calendarCompare?.let { CalendarViewUtil.isAtSameDay(calendar, it) } == true
            )
            val iterator: Iterator<Event> = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                // Each event whose start..end span covers this day adds one indicator, and
                // dateEventPosition reports which part of the span this day is.
                if (CalendarViewUtil.isOnRangeDate(calendar, event.startDate, event.endDate)) {
                    val position = CalendarViewUtil.dateEventPosition(
                        calendar,
                        event.startDate,
                        event.endDate
                    )
                    val isAtSameDay = CalendarViewUtil.isAtSameDay(event.startDate, event.endDate)
                    // event.position, which an earlier bind of the event's first day may have set,
                    // is passed together with the event color.
                    CalendarViewUtil.addIndicator(
                        context,
                        isAtSameDay,
                        holder.llEvent,
                        event.resColor,
                        position,
                        event.position
                    )
                    // Remember the indicator row of a multi-day event on its first day
                    if (position == EventPosition.FIRST&&!isAtSameDay) events[events.indexOf(event)].position =
                        holder.llEvent.childCount
                }
            }
        } else {
            CalendarViewUtil.setStyle(
                context,
                holder.vSelector,
                holder.tvTitle,
                model.calendarCompare?.let { CalendarViewUtil.isAtSameDay(calendar, it) } == true
            )
            // The grey text is set after setStyle so that it overrides whatever text color
            // setStyle applied.
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray))
            val iterator: Iterator<Event> = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (CalendarViewUtil.isOnRangeDate(calendar, event.startDate, event.endDate)) {
                    val position = CalendarViewUtil.dateEventPosition(
                        calendar,
                        event.startDate,
                        event.endDate
                    )
                    val isAtSameDay = CalendarViewUtil.isAtSameDay(event.startDate, event.endDate)
                    // Indicators here are always grey, no stored row is passed, and nothing is
                    // written back to the event.
                    CalendarViewUtil.addIndicator(
                        context,
                        isAtSameDay,
                        holder.llEvent,
                        android.R.color.darker_gray,
                        position
                    )
                }
            }
        }

        // The selector is hidden while the shimmer placeholder shows and comes back when it stops.
        holder.vSelector.setInvisible(isShimmerActive)
        holder.shimmerView.setVisible(isShimmerActive)
        if (isShimmerActive) holder.shimmerView.startShimmer() else holder.shimmerView.stopShimmer()
    }

    override fun getItemCount(): Int = items.size

    fun setShimmer(isActive: Boolean) {
        isShimmerActive = isActive
        // Every cell is rebound so the new flag reaches all days.
        notifyItemRangeChanged(0, itemCount)
    }

    class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val vSelector: View = view.findViewById<View>(R.id.vSelector)
        val tvTitle: TextView = view.findViewById(R.id.tvLabel)
        val llEvent: LinearLayout = view.findViewById(R.id.llEvent)
        val shimmerView: ShimmerFrameLayout = view.findViewById(R.id.shimmerView)
    }
}
