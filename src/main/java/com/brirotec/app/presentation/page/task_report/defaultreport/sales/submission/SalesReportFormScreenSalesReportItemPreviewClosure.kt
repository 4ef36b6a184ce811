/*
 * A shared function object that takes a SkuDetailUIModel and does nothing with it.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal object SalesReportFormScreenSalesReportItemPreviewClosure : (SkuDetailUIModel) -> Unit {
    override fun invoke(it: SkuDetailUIModel) {}
}
