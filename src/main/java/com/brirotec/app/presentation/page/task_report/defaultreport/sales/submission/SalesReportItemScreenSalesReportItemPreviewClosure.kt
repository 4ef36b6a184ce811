/*
 * A callback for a SkuDetailUIModel that ignores the item, so calling it changes nothing.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal object SalesReportItemScreenSalesReportItemPreviewClosure : (SkuDetailUIModel) -> Unit {
    override fun invoke(item: SkuDetailUIModel) {}
}
