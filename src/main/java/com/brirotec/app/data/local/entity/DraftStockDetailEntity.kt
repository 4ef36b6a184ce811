/*
 * Groups one draft stock report with its lists of existing and new product SKUs, either of which
 * may be null.
 */
package com.brirotec.app.data.local.entity

data class DraftStockDetailEntity(
    var stockReport: DraftTaskStockReportsEntity,
    var productSkus: List<DraftTaskStockReportSkusEntity>?,
    var newProductSkus: List<DraftTaskStockReportNewSkusEntity>?
)
