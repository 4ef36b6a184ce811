/*
 * A shared function object that takes a list of URIs and does nothing with it.
 */
package com.brirotec.app.presentation.dialog

import android.net.Uri

internal object ChooseFilePhotoDialogClosure : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
    }
}
