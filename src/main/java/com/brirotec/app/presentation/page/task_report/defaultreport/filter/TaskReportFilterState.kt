/*
 * Holds the filter screen's UI state: a general loading flag, five nullable selection sets from
 * product groups to SKU variants, and whether submit is enabled.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import com.brirotec.app.data.remote.model.DropDownValue

data class TaskReportFilterState(
    val isLoadingGeneral: Boolean = false,
    val selectedProductGroups: Set<DropDownValue>? = null,
    val selectedProductCategories: Set<DropDownValue>? = null,
    val selectedProductBrands: Set<DropDownValue>? = null,
    val selectedProductNames: Set<DropDownValue>? = null,
    val selectedSkuVariants: Set<DropDownValue>? = null,
    val isEnableButtonSubmit: Boolean = false
)
