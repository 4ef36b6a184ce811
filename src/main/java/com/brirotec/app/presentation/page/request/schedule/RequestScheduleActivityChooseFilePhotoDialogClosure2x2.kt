/*
 * Adapts the schedule activity into a five-argument callback for a single chosen image.
 */
package com.brirotec.app.presentation.page.request.schedule

import android.net.Uri
import kotlin.jvm.internal.Lambda

internal class RequestScheduleActivityChooseFilePhotoDialogClosure2x2(private val activity: RequestScheduleActivity) :
    Lambda<Unit>(5), Function5<Int, String, String, Uri?, Int, Unit> {
    override val arity: Int
        get() = 5

    override fun invoke(
        type: Int,
        key: String,
        path: String,
        uri: Uri?,
        index: Int
    ) {
        // Only the URI reaches the activity, and it may be null; type, key, path and index are
        // ignored.
        activity.handleSelectedImage(uri)
    }

}
