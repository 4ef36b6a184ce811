/*
 * Parcelable row for one sales-report item, where image and stock may be null and stock defaults
 * to null.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SalesReportItemModel(
    val id: Int,
    val code: String,
    val image: String?,
    val name: String,
    val sellingPrice: Int,
    val stock: Int? = null
) : Parcelable
