/*
 * Moshi JSON model for one sold item inside a task report, used as the element type of
 * `SalesReportRequestBody.sales`. Every field is nullable, so an entry can carry only some of its
 * keys.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json

/**
 * The three additional-question maps hold free-form JSON objects; Moshi's generic adapter reads
 * nested numbers in them as Double.
 */
data class Sale(
    @Json(name = "sku_management_product_variant_id") val skuManagementProductVariantId: Int?,
    @Json(name = "new_sku") val newSku: NewSku?,
    @Json(name = "total_unit_sales") val totalUnitSales: Int?,
    @Json(name = "selling_price") val sellingPrice: Int?,
    @Json(name = "notes") val notes: String?,
    @Json(name = "base_selling_price") val baseSellingPrice: Int?,
    @Json(name = "additional_question_answers") val additionalQuestionAnswers: Map<String, Any>?,
    @Json(name = "additional_question_schema") val additionalQuestionSchema: Map<String, Any>?,
    @Json(name = "additional_question_ui_schema") val additionalQuestionUiSchema: Map<String, Any>?
)
