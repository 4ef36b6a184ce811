/*
 * Turns a nullable date string into a Date, returning null for null input without calling
 * DateHelper.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.core.common.helper.DateHelper
import java.util.Date

object SalesReportFormActivityOnCreateClosure2 : (String?) -> Date? {
    override fun invoke(dateString: String?): Date? {
        return dateString?.let { DateHelper.convertStringToDate(it) }
    }
}
