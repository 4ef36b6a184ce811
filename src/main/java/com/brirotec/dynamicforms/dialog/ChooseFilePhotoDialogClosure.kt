/*
 * Shared callback for a list of URIs that does nothing when invoked.
 */
package com.brirotec.dynamicforms.dialog

import android.net.Uri

internal object ChooseFilePhotoDialogClosure : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {}
}
