/*
 * Item-click callback that receives one SkuDetailUIModel per click and forwards it, uninspected,
 * to the activity's onItemClicked.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.uimodel.SkuDetailUIModel

internal class StockReportFormActivityOnCreateClosure1x4(private val activity: StockReportFormActivity) : 
    (SkuDetailUIModel) -> Unit {
  override fun invoke(sku: SkuDetailUIModel) {
    activity.onItemClicked(sku)
  }
}
