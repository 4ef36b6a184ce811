/*
 * Holds one SKU line of a draft stock report as a plain data class, pairing catalogue details such
 * as group, category, brand, product, variant, price, image and segment with a stock count and
 * notes. The catalogue fields are nullable, while name, unit, stock and notes must always be
 * given. The companion's dummy builds a fully filled sample instance with overridable defaults.
 */
package com.brirotec.app.data.local.entity

/**
 * As a data class, equality and hashCode cover every constructor property including id, so two
 * rows that differ only by id are not equal; id is 0 unless given.
 */
data class DraftTaskStockReportNewSkusEntity(
    val id: Int = 0,
    val sku_id: Int?,
    val sku_name: String,
    val draft_task_stock_reports: Int,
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
    val image: String?,
    val segment: String?,
    val stock: Int,
    val notes: String,
) {
    companion object {
        /**
         * Every parameter has a default, so callers set only what they need: dummy(stock = 5)
         * gives stock 5 and price 100.0. id stays 0, and sku_id is always null with no parameter
         * to change it.
         */
        fun dummy(
            sku_name: String = "name",
            draft_task_stock_reports: Int = 0,
            sku_code: String? = "code",
            uom: String = "uom",
            product_group: String? = "group",
            product_group_code: String? = " group code",
            category: String? = "category",
            category_code: String? = "category code",
            brand_name: String? = "brand name",
            brand_code: String? = "brand code",
            product_name: String? = "product name",
            product_name_code: String? = "product code",
            variant_sku: String? = "variant sku",
            variant_sku_code: String? = "variant sku code",
            description: String? = "desc",
            price: Double? = 100.0,
            image: String? = "",
            segment: String? = "segment",
            stock: Int = 0,
            notes: String = "notes",
        ) =
            DraftTaskStockReportNewSkusEntity(
                sku_id = null,
                sku_name = sku_name,
                draft_task_stock_reports = draft_task_stock_reports,
                sku_code = sku_code,
                uom = uom,
                product_group = product_group,
                product_group_code = product_group_code,
                category = category,
                category_code = category_code,
                brand_name = brand_name,
                brand_code = brand_code,
                product_name = product_name,
                product_name_code = product_name_code,
                variant_sku = variant_sku,
                variant_sku_code = variant_sku_code,
                description = description,
                price = price,
                image = image,
                segment = segment,
                stock = stock,
                notes = notes
            )
    }
}
