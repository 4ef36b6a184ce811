/*
 * Holds a stock count for one SKU id within a draft stock report, with an entity type and an
 * update time kept as a string.
 */
package com.brirotec.app.data.local.entity

data class DraftTaskStockReportSkusEntity(
    val id: Int = 0,
    val sku_id: Int,
    val draft_task_stock_reports: Int,
    val stock: Int,
    val entity_type: String,
    val updated_at: String
) {
    companion object {
        /**
         * id is not a parameter here, so it always takes the constructor default of 0.
         */
        fun dummy(
            sku_id: Int = 0,
            draft_task_stock_reports: Int = 0,
            stock: Int = 0,
            entity_type: String = "",
            updated_at: String = ""
        ) =
            DraftTaskStockReportSkusEntity(
                sku_id = sku_id,
                draft_task_stock_reports = draft_task_stock_reports,
                stock = stock,
                entity_type = entity_type,
                updated_at = updated_at
            )
    }
}
