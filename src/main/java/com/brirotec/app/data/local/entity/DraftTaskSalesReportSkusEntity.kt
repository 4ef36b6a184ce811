/*
 * Room entity for one row of draft_task_sales_report_skus: a SKU line with its prices, quantity
 * and optional notes, answers and images stored as strings.
 */
package com.brirotec.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id default of 0 lets Room assign a generated key on insert.
 */
@Entity(tableName = "draft_task_sales_report_skus")
data class DraftTaskSalesReportSkusEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val sku_id: Int,
    val draft_task_sales_reports: Int,
    val sales_price: Double,
    val sales_price_notes: String?,
    val quantity: Int,
    val entity_type: String,
    val updated_at: String,
    val basePrice: Double,
    val additionalAnswers: String?,
    val noteImages: String?,
    val skuName: String?,
    val skuImage: String?
)
