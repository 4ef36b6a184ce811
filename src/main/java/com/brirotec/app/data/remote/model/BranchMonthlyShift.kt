/*
 * Groups one month's daily shifts; isExpanded is unannotated, mutable and starts false.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class BranchMonthlyShift(
    @Json(name = "month") val month: String,
    @Json(name = "shifts") val shifts: List<BranchDailyShift>,
    var isExpanded: Boolean = false
)
