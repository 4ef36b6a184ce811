/*
 * For the over-limit insufficient-balance result, invoking this action resets the activity's
 * selected end date to its stored temporary over-limit end date.
 */
package com.brirotec.app.presentation.page.leave_request

import com.brirotec.app.data.remote.model.LeavePolicyValidate

internal class LeaveRequestActivityShowConfirmationDialogClosure3x2(
    private val validate: LeavePolicyValidate,
    private val activity: LeaveRequestActivity
) : () -> Unit {
    override fun invoke() {
        // The time is copied only when the two dates differ; any other validation result leaves
        // endDateSelected unchanged.
        if (validate == LeavePolicyValidate.INSUFFICIENT_BALANCE_OVERLIMIT_ON && activity.tempEndDateOverlimit.time != activity.endDateSelected.time) activity.endDateSelected.time = activity.tempEndDateOverlimit.time
    }
}
