/*
 * Describes one payroll group's pay settings as a Moshi-mapped data class: base salary and payment
 * cycle, allowances, overtime, incentive and deduction amounts, and the status and percentage
 * fields for BPJS, BPU and PPh. Each @Json annotation binds a snake_case JSON key to its camelCase
 * property, so renaming a property leaves its JSON key unchanged.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Only name, type, paymentCycle and salary are non-nullable; every other property, including id
 * and the additional_salaries list, may be null, so callers must handle absent values.
 */
data class PayrollGroup(
    val id: Int?,
    val name: String,
    val type: String,
    @Json(name = "payment_cycle")
    val paymentCycle: String,
    val salary: Double,
    @Json(name = "salary_type")
    val salaryType: String?,
    @Json(name = "payment_date")
    val paymentDate: String?,
    @Json(name = "allowance_transport")
    val allowanceTransport: Double?,
    @Json(name = "allowance_phone")
    val allowancePhone: Double?,
    @Json(name = "allowance_other")
    val allowanceOther: Double?,
    val overtime: Double?,
    @Json(name = "bpjs_employment_client_percentage")
    val bpjsEmploymentClientPercentage: Double?,
    @Json(name = "bpjs_employment_agent_percentage")
    val bpjsEmploymentAgentPercentage: Double?,
    @Json(name = "bpjs_insurance_client_percentage")
    val bpjsInsuranceClientPercentage: Double?,
    @Json(name = "bpjs_insurance_agent_percentage")
    val bpjsInsuranceAgentPercentage: Double?,
    @Json(name = "bpu_status")
    val bpuStatus: Boolean?,
    @Json(name = "pph_status")
    val pphStatus: Boolean?,
    @Json(name = "bpu_percentage")
    val bpuPercentage: Double?,
    @Json(name = "pph_percentage")
    val pphPercentage: Double?,
    @Json(name = "bpu_allocation_type")
    val bpuAllocationType: String?,
    @Json(name = "additional_salaries")
    val additionalSalary: List<AdditionalSalary>?,
    val incentive: Double?,
    val deduction: Double?
)
