/*
 * Relays a possibly null LoaderState to the activity's handleLoader; a null state is passed on
 * unchanged.
 */
package com.brirotec.app.presentation.page.request.schedule.withoutshift

import com.brirotec.app.data.remote.model.LoaderState

internal class RequestScheduleWithoutShiftActivityOnCreateClosure3(
    private val activity: RequestScheduleWithoutShiftActivity,
) : (LoaderState?) -> Unit {
    override fun invoke(state: LoaderState?) {
        activity.handleLoader(state)
    }
}
