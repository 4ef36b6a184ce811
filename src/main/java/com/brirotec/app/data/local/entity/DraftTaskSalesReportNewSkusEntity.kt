/*
 * Defines a Room table row for one SKU entry in a draft sales report, keeping the product's
 * descriptive fields, prices, quantity, notes and attachment data as plain columns.
 */
package com.brirotec.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DraftTaskSalesReportNewSkusEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val sku_id: Int?,
    val sku_name: String,
    val draft_task_sales_reports: Int,
    val sku_code: String?,
    val uom: String,
    val product_group: String?,
    val product_group_code: String?,
    val category: String?,
    val category_code: String?,
    val brand_name: String?,
    val brand_code: String?,
    val product_name: String?,
    val product_name_code: String?,
    val variant_sku: String?,
    val variant_sku_code: String?,
    val description: String?,
    val price: Double?,
    val discount_price: Double?,
    val image: String?,
    val segment: String?,
    val final_price: Double,
    val quantity: Int,
    val notes: String,
    val basePrice: Double,
    val additionalAnswers: String?,
    val noteImages: String?,
    val mimeType: String?
)
