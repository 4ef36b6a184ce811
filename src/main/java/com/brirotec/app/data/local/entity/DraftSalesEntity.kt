/*
 * Pairs a draft task report with its sales details, which may be null.
 */
package com.brirotec.app.data.local.entity

data class DraftSalesEntity(
    var draft: DraftTaskReportEntity,
    val draftSalesReport: DraftSalesDetailEntity?
)
