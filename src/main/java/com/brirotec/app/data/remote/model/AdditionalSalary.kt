/*
 * Holds one additional salary entry, mapped by Moshi from snake_case JSON keys and including a
 * nested ShiftPayslip object.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Every field is nullable, so a key absent from the JSON leaves that field null; amounts are
 * Double and day counts are Int.
 */
data class AdditionalSalary(
    @Json(name = "actual_working_attendance") val actualWorkingAttendance: Int?,
    @Json(name = "calculated_attendance_salary") val calculatedAttendanceSalary: Double?,
    @Json(name = "calculation_type") val calculationType: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "payroll_group_id") val payrollGroupId: Int?,
    @Json(name = "shift") val shift: ShiftPayslip?,
    @Json(name = "shift_type_id") val shiftTypeId: Int?,
    @Json(name = "type") val type: String?,
    @Json(name = "salary_type") val salaryType: String?,
    @Json(name = "value") val value: Double?,
    @Json(name = "total_days_work") val totalDaysWork: Int?,
    @Json(name = "working_type") val workingType: String?
)
