/*
 * Forwards the list of image URIs picked in the photo dialog to the activity's
 * handleSelectedImages method.
 */
package com.brirotec.app.presentation.page.request.schedule.withoutshift

import android.net.Uri

internal class RequestScheduleWithoutShiftActivityChooseFilePhotoDialogClosure2x1(
    private val activity: RequestScheduleWithoutShiftActivity,
) : (List<Uri>) -> Unit {
    override fun invoke(selectedImages: List<Uri>) {
        activity.handleSelectedImages(selectedImages)
    }
}
