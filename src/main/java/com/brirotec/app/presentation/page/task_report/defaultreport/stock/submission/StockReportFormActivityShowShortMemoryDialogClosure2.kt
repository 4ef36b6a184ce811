/*
 * Stateless no-op callback: invoking it does nothing and returns Unit.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

internal object StockReportFormActivityShowShortMemoryDialogClosure2 : () -> Unit {
  override fun invoke() {}
}
