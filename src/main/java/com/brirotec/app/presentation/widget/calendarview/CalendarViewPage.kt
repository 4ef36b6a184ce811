/*
 * A RelativeLayout that inflates a weekday header grid and a seven-column day grid into itself,
 * and feeds both from lists it owns. The constructor runs initView first, because initAdapter
 * needs the RecyclerViews and titles that initView sets up. Changing the date range regenerates
 * the day list and installs a fresh CalendarViewAdapter. Event changes instead mutate the shared
 * events list in place and only ask the current adapter to redraw.
 */
package com.brirotec.app.presentation.widget.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.common.util.CalendarViewUtil
import com.brirotec.app.core.extension.view.initItemGrid
import com.brirotec.app.data.remote.model.CalendarModel
import com.brirotec.app.data.remote.model.Event
import com.brirotec.app.data.remote.model.sortAsc
import java.util.Calendar

class CalendarViewPage : RelativeLayout {

    lateinit var rvCalendar: RecyclerView
    lateinit var rvHeader: RecyclerView
    var calendars = arrayListOf<CalendarModel>()
    var events = arrayListOf<Event>()
    val attrs: AttributeSet
    lateinit var headerAdapter: HeaderAdapter
    lateinit var calendarAdapter: CalendarViewAdapter
    var titles = arrayListOf<String>()
    /**
     * The default range comes from getFirstLastMonth with isFirstDay true and false, and
     * changeActiveDate uses the same defaults.
     */
    var startCalendar: Calendar = CalendarViewUtil.getFirstLastMonth(isFirstDay = true)
    var endCalendar: Calendar = CalendarViewUtil.getFirstLastMonth(isFirstDay = false)
    private val mView: View
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.attrs = attrs
        // Passing this as the root attaches the inflated layout to this view, so the lookups in
        // initView find its children.
        mView = LayoutInflater.from(context).inflate(R.layout.fragment_calendar_view,this)
        init(mView)
    }

    private fun init(root: View) {
        initView(root)
        initAdapter()
    }

    private fun initView(root: View) {
        rvCalendar = root.findViewById(R.id.rvCalendar)
        rvHeader = root.findViewById(R.id.rvHeader)
        generateData()
    }

    private fun initAdapter() {
        headerAdapter = HeaderAdapter(titles)
        rvHeader.initItemGrid(context, headerAdapter, 7)

        calendars.clear()
        calendars.addAll(CalendarViewUtil.getCalendar(startCalendar, endCalendar))
        calendarAdapter =
            CalendarViewAdapter(calendars, startDay = startCalendar, endCalendar, events)
        rvCalendar.initItemGrid(context, calendarAdapter, 7)
    }

    private fun generateData() {
        titles.addAll(CalendarViewUtil.getTitleDay())
    }

    /**
     * Setting either bound rebuilds the grid. Setting both means two rebuilds, whereas
     * changeActiveDate does one.
     */
    var valueStart: Calendar
        get() = startCalendar
        set(value) {
            startCalendar = value
            notifyCalendar()
        }

    var valueEnd: Calendar
        get() = endCalendar
        set(value) {
            endCalendar = value
            notifyCalendar()
        }

    fun setShimmer(isActive: Boolean) {
        calendarAdapter.setShimmer(isActive)
        headerAdapter.setShimmer(isActive)
    }

    fun changeActiveDate(
        startCalendar: Calendar = CalendarViewUtil.getFirstLastMonth(isFirstDay = true),
        endCalendar: Calendar = CalendarViewUtil.getFirstLastMonth(isFirstDay = false)
    ) {
        this.startCalendar = startCalendar
        this.endCalendar = endCalendar
        notifyCalendar()
    }

    private fun notifyCalendar() {
        calendars.clear()
        calendars.addAll(CalendarViewUtil.getCalendar(startCalendar, endCalendar))
        // The new adapter starts with shimmer off, so an active shimmer stops at any range change
        // until setShimmer is called again. Events carry over because the same list is passed.
        calendarAdapter = CalendarViewAdapter(calendars, startCalendar, endCalendar, events)
        rvCalendar.initItemGrid(context, calendarAdapter, 7)
    }

    fun addEvent(event: Event) {
        events.add(event)
        calendarAdapter.notifyDataSetChanged()
    }

    fun addEvents(event: List<Event>) {
        events.addAll(event)
        calendarAdapter.notifyDataSetChanged()
    }

    fun setEvents(event: List<Event>) {
        events.clear()
        // Only setEvents sorts, using sortAsc; addEvent, addEvents and update keep the order they
        // are given.
        events.addAll(event.sortAsc())
        calendarAdapter.notifyDataSetChanged()
    }

    fun update(event: List<Event>){
        events.clear()
        events.addAll(event)
        calendarAdapter.notifyDataSetChanged()
    }
}
