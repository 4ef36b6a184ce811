/*
 * A singleton callback that accepts a SkuDetailUIModel and ignores it; invoke neither reads nor
 * keeps the model.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal object SalesReportFormScreenSalesReportItemHaveDataChangedPreviewClosure : (SkuDetailUIModel) -> Unit {
    override fun invoke(it: SkuDetailUIModel) {}
}
