/*
 * Moshi JSON body for submitting a sales report: it wraps the report details, draft timestamps,
 * location, price totals and a list of `Sale` entries. With Moshi's default settings, null fields
 * are left out of the written JSON.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json

/**
 * Only `entityType` and `actionTimestamp` are non-null, so every caller must supply both. All
 * timestamps are plain strings, so the caller decides their format.
 */
data class SalesReportRequestBody(
    @Json(name = "report_assignment_digital_form_id") val reportAssignmentDigitalFormId: Int?,
    @Json(name = "report_date") val reportDate: String?,
    @Json(name = "reference_code") val referenceCode: String?,
    @Json(name = "notes") val notes: String?,
    @Json(name = "supporting_doc_urls") val supportingDocUrls: List<String>?,
    @Json(name = "start_filling_at") val startFillingAt: String?,
    @Json(name = "first_drafted_at") val firstDraftedAt: String?,
    @Json(name = "last_drafted_at") val lastDraftedAt: String?,
    @Json(name = "location") val location: List<Double>?,
    @Json(name = "branch_id") val branchId: Int?,
    @Json(name = "total_price") val totalPrice: Int?,
    @Json(name = "total_price_paid") val totalPricePaid: Int?,
    @Json(name = "total_price_paid_notes") val totalPricePaidNotes: String?,
    @Json(name = "sales") val sales: List<Sale>?,
    @Json(name = "partner_id") val partnerId: Int?,
    @Json(name = "partner_attendance_id") val partnerAttendanceId: Int?,
    @Json(name = "entity_type") val entityType: String,
    @Json(name = "action_timestamp") val actionTimestamp: String,
    @Json(name = "answer_schema") val answerSchema: Map<String, Any>?
)
