/*
 * Carries dashboard totals for working days, leaves and national holidays, each a required
 * integer.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class DashboardShift(
    @Json(name = "total_working_days") val totalWorkingDays: Int,
    @Json(name = "total_leaves") val totalLeaves: Int,
    @Json(name = "total_national_holidays") val totalNationalHolidays: Int
)
