/*
 * Maps one payslip JSON record through Moshi, renaming snake_case keys. Only paidAt and payslipUrl
 * may be null.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class PaySlipModel(
    val id: Int,
    @Json(name = "payroll_report_id")
    val payrollReportId: String,
    @Json(name = "agent_id")
    val agentId: Int,
    @Json(name = "paid_at")
    val paidAt: String?,
    @Json(name = "payment_date")
    val paymentDate: String,
    @Json(name = "payslip_url")
    val payslipUrl: String?,
)
