/*
 * When invoked (the argument is ignored), it writes the activity's startDate into the start field
 * and into two stored strings, each in a different pattern. It then clears the end selection and
 * calls the activity's follow-up methods.
 */
package com.brirotec.app.presentation.page.overtime

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import java.util.Calendar

internal class OvertimeActivityOnTouchClosure1x1(private val activity: OvertimeActivity) : (Any) -> Unit {

    override operator fun invoke(it: Any) {
        activity.binding?.editTextStartTime?.setText(
            DateHelper.convertDateToString(
                activity.startDate.time,
                DatePattern.DATE_TIME_MONTH_SHORT
            )
        )
        activity.startOvertime =
            DateHelper.convertDateToString(activity.startDate.time, DatePattern.POST_DATE_TIME)
        activity.overtimeTracking.startDate =
            DateHelper.convertDateToString(activity.startDate.time, DatePattern.TRACKING_DATE)
        // The end text is cleared and endDate is reset to now, so a previously chosen end does not
        // carry over to the new start.
        activity.binding?.editTextEndTime?.setText("")
        activity.endDate = Calendar.getInstance()
        // These calls come after the fields are written, so they see the new start values.
        activity.reselectStartOvertime()
        activity.initChange()
    }
}
