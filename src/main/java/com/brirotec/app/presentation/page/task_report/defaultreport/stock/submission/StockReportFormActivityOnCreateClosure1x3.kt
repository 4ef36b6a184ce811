/*
 * Callback that receives a possibly null barcode string and passes it unchanged to the activity's
 * addProduct.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal class StockReportFormActivityOnCreateClosure1x3(private val activity: StockReportFormActivity) : (String?) -> Unit {
  override fun invoke(barcode: String?) {
    activity.addProduct(barcode)
  }
}
