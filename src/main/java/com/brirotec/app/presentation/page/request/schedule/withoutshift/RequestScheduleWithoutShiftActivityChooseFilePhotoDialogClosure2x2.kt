/*
 * Adapts a five-argument image callback to the activity by passing on only the URI, which may be
 * null.
 */
package com.brirotec.app.presentation.page.request.schedule.withoutshift

import android.net.Uri

internal class RequestScheduleWithoutShiftActivityChooseFilePhotoDialogClosure2x2(
    private val activity: RequestScheduleWithoutShiftActivity,
) : (Int, String, String, Uri?, Int) -> Unit {
    /**
     * type, key, path and index are ignored here.
     */
    override fun invoke(type: Int, key: String, path: String, uri: Uri?, index: Int) {
        activity.handleSelectedImage(uri)
    }
}
