/*
 * Fetches branch shifts for a date range, publishes them through shifts as a success or error
 * state, and turns a month's shifts into the row list that MonthlyShiftAdapter shows.
 * getWorkingDays keeps the response totals in dashboardShift, and mappingShiftData later copies
 * them into the header row, so the header reflects the last accepted successful reply.
 * requestedStartDate is shared between calls, so only the newest request's reply is used.
 * generateMonth supplies the months a caller can pick from.
 */
package com.brirotec.app.presentation.page.job.shift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.data.mapper.toEvent
import com.brirotec.app.data.remote.model.BranchDailyShift
import com.brirotec.app.data.remote.model.BranchMonthlyShift
import com.brirotec.app.data.remote.model.CalendarModel
import com.brirotec.app.data.remote.model.CalendarShift
import com.brirotec.app.data.remote.model.DashboardShift
import com.brirotec.app.data.remote.model.Event
import com.brirotec.app.data.remote.model.LayoutShift
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.MonthlyShift
import com.brirotec.app.data.remote.model.ResultState
import kotlinx.coroutines.launch
import java.util.Calendar

class MonthlyShiftViewModel(private val useCase: MonthlyShiftUseCase) : BaseViewModel() {

    private var dashboardShift: DashboardShift?=null
    // The start of the range last asked for; a reply to an earlier range is dropped
    private var requestedStartDate: String? = null
    private val _shifts = MutableLiveData<ResultState<List<BranchMonthlyShift>?>>()
    val shifts = _shifts

    fun getWorkingDays(
        startDate: String?,
        endDate: String
    ) {
        // Each branch clears the loader (a dropped stale reply leaves that to the newer request); a
        // successful response with a null body posts no value to shifts.
        requestedStartDate = startDate
        viewModelScope.launch {
            try {
                // The device timezone is sent with a fixed offset of 0 and hideDayOff false; the
                // use case turns null values into empty strings.
                val time = DateHelper.getTimezone()
                val response = useCase.getBranchShifts(
                    time, 0, startDate, endDate, false
                )
                // Another month was asked for meanwhile: this reply would be laid out against it
                if (startDate != requestedStartDate) return@launch

                if (response.isSuccessful) {
                    response.body()?.let {
                        // Missing totals count as 0; this value stays until another accepted reply
                        // replaces it, and mappingShiftData reads it.
                        dashboardShift = DashboardShift(
                            totalWorkingDays = it.totalWorkingDays ?: 0,
                            totalLeaves = it.totalLeaves ?: 0,
                            totalNationalHolidays = it.totalNationalHolidays ?: 0
                        )

                        shifts.postValue(ResultState.Success(it.data))
                    }
                    loaderState.value = LoaderState.OnLoading(false)
                } else {
                    // An unsuccessful status is posted as an error carrying the HTTP code and the
                    // raw error body.
                    shifts.postValue(
                        ResultState.Error(
                            errorCode = response.code(),
                            data = response.errorBody()
                        )
                    )
                    loaderState.value = LoaderState.OnLoading(false)
                }
            } catch (t: Throwable) {
                // A thrown failure, such as a network error, is posted as an error holding the
                // throwable.
                shifts.postValue(ResultState.Error(exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    // Six consecutive months, from three months ago to two months ahead
    fun generateMonth(): ArrayList<Calendar> {
        val currentDate = Calendar.getInstance()
        // Starts a month before the first entry because each clone is advanced one month before it
        // is stored, and the base then steps on as well; from a current month m, the stored months
        // run m-3 to m+2.
        currentDate.add(Calendar.MONTH, -4)
        val arrayMonth = ArrayList<Calendar>()
        (0 until 6).forEach { _ ->
            val clone = currentDate.clone() as Calendar
            clone.add(Calendar.MONTH, 1)
            currentDate.add(Calendar.MONTH, 1)
            arrayMonth.add(clone)
        }
        return arrayMonth
    }

    fun mappingShiftData(
        date: Calendar,
        startDate: Calendar,
        endDate: Calendar,
        branchShift: List<BranchDailyShift>?
    ): ArrayList<MonthlyShift> {
        // Events are made in branchShift order, so events[i] matches branchShift[i], which
        // ItemViewHolder uses to pair an event with its shift.
        val arrayEvents = ArrayList<Event>()
        val arrayShift = ArrayList<MonthlyShift>()

        branchShift?.forEach {
            arrayEvents.add(it.toEvent())
        }

        // The header goes first; its totals stay null until a reply has been accepted.
        arrayShift.add(
            MonthlyShift(
                layoutShift = LayoutShift.DASHBOARD_SHIFT,
                dashboardShift = dashboardShift
            )
        )

        // The calendar row comes second and gets the whole range and every event.
        arrayShift.add(
            MonthlyShift(
                layoutShift = LayoutShift.CALENDAR_VIEW,
                calendarShift = CalendarShift(startDate, endDate, arrayEvents)
            )
        )

        // Day rows follow, one per day of date's month: a 30-day month gives 32 rows in all, the
        // header, the calendar, then days 1 to 30.
        val numberOfDate: Int = date.getActualMaximum(Calendar.DAY_OF_MONTH)
        (1..numberOfDate).forEach {
            // Each day row carries the full event and shift lists; the adapter keeps only the
            // events on that row's day.
            arrayShift.add(
                MonthlyShift(
                    layoutShift = LayoutShift.ITEM_SHIFT,
                    calendarShift = CalendarShift(startDate, endDate, arrayEvents),
                    calendarDates = CalendarModel(
                        dayOfMonth = it,
                        month = date.get(Calendar.MONTH),
                        year = date.get(Calendar.YEAR),
                        calendar = date
                    ),
                    shifts = branchShift
                )
            )
        }

        return arrayShift
    }
}
