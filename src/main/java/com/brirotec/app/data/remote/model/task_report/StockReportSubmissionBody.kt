/*
 * Holds the JSON request body for submitting a stock report, combining the form assignment id,
 * fill and draft timestamps, location, per-item stock entries and optional branch and partner ids,
 * with Moshi mapping each property to its snake_case key.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json

data class StockReportSubmissionBody(
    @Json(name = "report_assignment_digital_form_id") val reportAssignmentDigitalFormId: Int,
    @Json(name = "report_date") val reportDate: String?,
    @Json(name = "reference_code") val referenceCode: String?,
    val notes: String?,
    @Json(name = "supporting_doc_urls") val supportingDocUrls: List<String>?,
    @Json(name = "location") val location: List<Double>,
    @Json(name = "start_filling_at") val startFillingAt: String?,
    @Json(name = "first_drafted_at") val firstDraftedAt: String?,
    @Json(name = "last_drafted_at") val lastDraftedAt: String?,
    @Json(name = "stocks") val stocks: List<StockReportItemSubmission>,
    @Json(name = "branch_id") val branchId: Int?,
    @Json(name = "partner_id") val partnerId: Int?,
    @Json(name = "partner_attendance_id") val partnerAttendanceId: Int?,
    @Json(name = "entity_type") val entityType: String
)
