/*
 * Takes a SkuDetailUIModel and does nothing with it; invoking it has no effect at all.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal object SalesReportItemScreenSalesReportItemHaveDataChangedPreviewClosure : (SkuDetailUIModel) -> Unit {
    override fun invoke(item: SkuDetailUIModel) {}
}
