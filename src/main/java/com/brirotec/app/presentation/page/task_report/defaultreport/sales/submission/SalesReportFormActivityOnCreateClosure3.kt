/*
 * Converts a last-update string, which must not be null, into a Date using
 * DateHelper.convertStringToDate.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.core.common.helper.DateHelper
import java.util.Date

object SalesReportFormActivityOnCreateClosure3 : (String) -> Date {
    override fun invoke(lastUpdateString: String): Date {
        return DateHelper.convertStringToDate(lastUpdateString)
    }
}
