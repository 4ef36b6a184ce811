/*
 * Hands each ResultState<Boolean> it receives to the activity's handleIsHavePendingLeave, which
 * decides how the screen reacts.
 */
package com.brirotec.app.presentation.page.request.schedule.withoutshift

import com.brirotec.app.data.remote.model.ResultState

internal class RequestScheduleWithoutShiftActivityOnCreateClosure2(
    private val activity: RequestScheduleWithoutShiftActivity,
) : (ResultState<Boolean>) -> Unit {
    override fun invoke(state: ResultState<Boolean>) {
        activity.handleIsHavePendingLeave(state)
    }
}
