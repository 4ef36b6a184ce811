/*
 * When invoked (the argument is ignored), it formats the activity's endDate three ways: display
 * text for the end field, the endOvertime string and the tracking record's endDate.
 */
package com.brirotec.app.presentation.page.overtime

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern

internal class OvertimeActivityOnTouchClosure2x1(private val activity: OvertimeActivity) : (Any) -> Unit {

    override operator fun invoke(it: Any) {
        activity.binding?.editTextEndTime?.setText(
            DateHelper.convertDateToString(
                activity.endDate.time,
                DatePattern.DATE_TIME_MONTH_SHORT
            )
        )
        activity.endOvertime =
            DateHelper.convertDateToString(activity.endDate.time, DatePattern.POST_DATE_TIME)
        activity.overtimeTracking.endDate =
            DateHelper.convertDateToString(activity.endDate.time, DatePattern.TRACKING_DATE)
        // Unlike the start handler, this leaves the start fields alone and only reruns the
        // follow-up calls.
        activity.reselectStartOvertime()
        activity.initChange()
    }
}
