/*
 * Forwards an Int index from a photo adapter callback to the activity's removePhotoFromList.
 */
package com.brirotec.app.presentation.page.request.location

internal class RequestLocationActivityPhotoAdapterClosure2x1(private val activity: RequestLocationActivity) :
    Function1<Int, Unit> {
    override fun invoke(index: Int) {
        this.activity.removePhotoFromList(index)
    }
}
