/*
 * Bundles a required LayoutShift with optional dashboard, calendar and branch shift data, each
 * defaulting to null.
 */
package com.brirotec.app.data.remote.model

data class MonthlyShift(
    var layoutShift: LayoutShift,
    var dashboardShift: DashboardShift? = null,
    var calendarShift: CalendarShift? = null,
    var calendarDates: CalendarModel? = null,
    var shifts: List<BranchDailyShift>? = null
)
