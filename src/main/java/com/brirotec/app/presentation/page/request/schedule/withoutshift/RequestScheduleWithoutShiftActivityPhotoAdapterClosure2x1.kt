/*
 * Forwards a photo position to the activity's removePhotoFromList, with no range check of its own.
 */
package com.brirotec.app.presentation.page.request.schedule.withoutshift

internal class RequestScheduleWithoutShiftActivityPhotoAdapterClosure2x1(
    private val activity: RequestScheduleWithoutShiftActivity,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.removePhotoFromList(index)
    }
}
