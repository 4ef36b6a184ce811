/*
 * Forwards each dispute-status ResultState it receives to the activity's
 * handleDisputeStatusDetail, so an instance can be passed wherever a callback of this function
 * type is accepted.
 */
package com.brirotec.app.presentation.page.attendance_report

import com.brirotec.app.data.remote.model.DisputeStatusResponse
import com.brirotec.app.data.remote.model.ResultState

internal class AttendanceReportActivityLoadObserversClosure1x3(private val activity: AttendanceReportActivity) :
    (ResultState<DisputeStatusResponse?>) -> Unit {
    override fun invoke(rs: ResultState<DisputeStatusResponse?>) {
        activity.handleDisputeStatusDetail(rs)
    }
}
