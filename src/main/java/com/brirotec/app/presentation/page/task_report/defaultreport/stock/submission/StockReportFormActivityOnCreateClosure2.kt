/*
 * Stateless converter that maps a null date string to null and parses any other string with
 * DateHelper.convertStringToDate.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.core.common.helper.DateHelper

import java.util.Date

internal object StockReportFormActivityOnCreateClosure2 : (String?) -> Date? {
  override fun invoke(date: String?) : Date? {
    return if (date != null) DateHelper.convertStringToDate(date) else null
  }
}
