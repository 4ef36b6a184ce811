/*
 * Adapts the schedule activity into a one-argument callback that passes a list of chosen image
 * URIs, unchanged and whole, to handleSelectedImages.
 */
package com.brirotec.app.presentation.page.request.schedule

import android.net.Uri
import kotlin.jvm.internal.Lambda

internal class RequestScheduleActivityChooseFilePhotoDialogClosure2x1(private val activity: RequestScheduleActivity) :
    Lambda<Unit>(1), Function1<List<Uri>, Unit> {
    override val arity: Int
        get() = 1

    override fun invoke(selectedImages: List<Uri>) {
        activity.handleSelectedImages(selectedImages)
    }
}
