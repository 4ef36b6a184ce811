/*
 * A callback that takes an integer position and passes it unchanged to the activity's
 * removePhotoFromList.
 */
package com.brirotec.app.presentation.page.request.schedule

import kotlin.jvm.internal.Lambda

internal class RequestScheduleActivityPhotoAdapterClosure2x1(private val activity: RequestScheduleActivity) :
    Lambda<Unit>(1), Function1<Int, Unit> {
    override val arity: Int
        get() = 1

    override fun invoke(i: Int) {
        activity.removePhotoFromList(i)
    }
}
