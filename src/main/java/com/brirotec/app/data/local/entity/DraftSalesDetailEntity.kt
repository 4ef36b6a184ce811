/*
 * Groups one draft sales report with its lists of existing and new product SKUs, either of which
 * may be null.
 */
package com.brirotec.app.data.local.entity

data class DraftSalesDetailEntity(
    var salesReport: DraftTaskSalesReportsEntity,
    var productSkus: List<DraftTaskSalesReportSkusEntity>?,
    var newProductSkus: List<DraftTaskSalesReportNewSkusEntity>?
)
