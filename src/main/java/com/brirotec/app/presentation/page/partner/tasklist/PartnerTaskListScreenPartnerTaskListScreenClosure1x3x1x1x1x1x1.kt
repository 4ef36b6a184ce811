/*
 * Formats a last-visited response time string into the simple month date pattern through
 * DateHelper.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern

internal object PartnerTaskListScreenPartnerTaskListScreenClosure1x3x1x1x1x1x1 : (String) -> String {
    override fun invoke(lastVisitedAt: String): String {
        // Any parsing or failure handling happens inside DateHelper, since nothing is caught here.
        return DateHelper.convertResponseTimeToString(
            responseTime = lastVisitedAt,
            targetPattern = DatePattern.DATE_SIMPLE_MONTH
        )
    }
}
