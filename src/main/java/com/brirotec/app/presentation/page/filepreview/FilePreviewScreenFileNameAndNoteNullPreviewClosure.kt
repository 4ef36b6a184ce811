/*
 * Singleton () -> Unit object; invoking it does nothing and returns Unit.
 */
package com.brirotec.app.presentation.page.filepreview

internal object FilePreviewScreenFileNameAndNoteNullPreviewClosure : () -> Unit {
    override fun invoke() {}
}
