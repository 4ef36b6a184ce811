package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * The shift a payslip entry is paid for; all fields nullable like AdditionalSalary's.
 */
data class ShiftPayslip(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?
)
