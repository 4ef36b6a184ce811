package com.brirotec.app.data.local.entity

/**
 * Pairs a draft task report with its stock details, which may be null.
 */
data class DraftStockEntity(
    var draft: DraftTaskReportEntity,
    val draftStockReport: DraftStockDetailEntity?
)
