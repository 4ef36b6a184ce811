/*
 * Holds one payslip's detail as decoded from JSON with Moshi, which fills a single immutable
 * PaySlipDetailModel from the response body. Moshi maps each snake_case key to its camelCase
 * property through the @Json names, while id, status, components and agent are read under their
 * own property names. Amounts arrive as Doubles and timestamps as plain Strings, and no parsing or
 * arithmetic happens in this class. Nested values such as the payroll group, payment components,
 * agent account and bank account are decoded as their own objects.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * No property has a default value, so every non-nullable property must be present and non-null in
 * the JSON, or Moshi's Kotlin adapter fails the whole decode with an exception; only the
 * properties typed with ? may be missing or null. For example, a response without the "paid_at"
 * key still decodes with paidAt set to null. A response without "payment_date" fails instead,
 * because paymentDate is a non-nullable String. As a data class, its equality and copy cover every
 * property listed.
 */
data class PaySlipDetailModel(
    val id: Int ,
    @Json(name = "payroll_id")
    val payrollId: String,
    @Json(name = "payroll_report_id")
    val payrollReportId: String,
    @Json(name = "client_id")
    val clientId: Int,
    @Json(name = "agent_id")
    val agentId: Int,

    @Json(name = "subtotal")
    val subTotal: Double,
    @Json(name = "payroll_group")
    val payrollGroup: PayrollGroup?,

    @Json(name = "actual_days_work")
    val actualDaysWork:Int?,

    @Json(name = "total_days_work")
    val totalDaysWork: Int?,

    @Json(name = "overtime_sum")
    val overtimeSum: Double,

    @Json(name = "coverage_sum")
    val coverageSum: Double,

    @Json(name = "deduction_sum")
    val deductionSum: Double,

    @Json(name = "incentive_sum")
    val incentiveSum: Double,

    @Json(name = "is_paid")
    val isPaid: Boolean?,

    val status: String?,

    val components: List<PaymentComponent>,

    @Json(name = "allowance_transport_sum")
    val allowanceTransportSum: Double,

    @Json(name = "allowance_phone_sum")
    val allowancePhoneSum: Double,

    @Json(name = "allowance_others_sum")
    val allowanceOthersSum: Double,

    @Json(name = "bpjs_tk_client_sum")
    val bpjsTkClientSum: Double,

    @Json(name = "bpjs_kes_client_sum")
    val bpjsKesClientSum: Double,

    @Json(name = "bpjs_tk_agent_sum")
    val bpjsTkAgentSum: Double,

    @Json(name = "bpjs_kes_agent_sum")
    val bpjsKesAgentSum: Double,

    @Json(name = "bpu_jkk_sum")
    val bpuJkkSum: Double,

    @Json(name = "bpu_jkm_sum")
    val bpuJkmSum: Double,

    @Json(name = "bpu_jht_sum")
    val bpuJhtSum: Double,

    @Json(name = "pph_sum")
    val pphSum: Double,

    @Json(name = "total_period_fee")
    val totalPeriodFee: Double,

    @Json(name = "total_overtime_minutes")
    val totalOvertimeMinutes: Int?,

    @Json(name = "sub_total_non_additional")
    val subTotalNonAdditional:  Double?,

    @Json(name = "total_income")
    val totalIncome: Double,

    @Json(name = "total_deduction")
    val totalDeduction: Double,

    @Json(name = "disbursement_detail_id")
    val disbursementDetailId: Int?,

    val agent: Account,

    @Json(name = "bank_account")
    val bankAccount: BankAccount?,

    @Json(name = "shifting_configuration_type")
    val shiftingConfigurationType: String,

    @Json(name = "payment_date")
    val paymentDate: String,

    @Json(name = "payroll_period")
    val payrollPeriod: List<String>,

    @Json(name = "paid_at")
    val paidAt: String?,

    @Json(name = "paid_by")
    val paidBy: String?,

    @Json(name = "created_at")
    val createdAt: String,

    @Json(name = "created_by")
    val createdBy: String?,

    @Json(name = "approved_at")
    val approvedAt: String?,

    @Json(name = "approved_by")
    val approvedBy: String?,

    @Json(name = "updated_at")
    val updatedAt: String?,

    @Json(name = "updated_by")
    val updatedBy: String?,

    @Json(name = "deleted_at")
    val deletedAt: String?,

    @Json(name = "fixed_deduction_sum")
    val fixedDeductionSum: Double?

)
