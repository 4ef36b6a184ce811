/*
 * A no-argument callback that closes the activity by calling finish whenever invoked.
 */
package com.brirotec.app.presentation.page.request.schedule.withoutshift

internal class RequestScheduleWithoutShiftActivityHandleErrorBadRequestClosure(
    private val activity: RequestScheduleWithoutShiftActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
