/*
 * Passes each chosen reason string straight to the activity's setReason.
 */
package com.brirotec.app.presentation.page.attendance_report

internal class AttendanceReportActivitySetupViewListenerClosure1x2(private val activity: AttendanceReportActivity) :
    (String) -> Unit {
    override fun invoke(reason: String) {
        activity.setReason(reason)
    }
}
