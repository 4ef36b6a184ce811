/*
 * Stateless converter that parses a non-null last-update string with
 * DateHelper.convertStringToDate and returns the resulting Date.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.core.common.helper.DateHelper

import java.util.Date

internal object StockReportFormActivityOnCreateClosure3 : (String) -> Date {
  override fun invoke(lastUpdateString: String): Date {
    return DateHelper.convertStringToDate(lastUpdateString)
  }
}
