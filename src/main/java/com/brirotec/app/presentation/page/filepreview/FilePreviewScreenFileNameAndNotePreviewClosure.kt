/*
 * Stateless singleton callback whose invoke body is empty, so calling it changes nothing.
 */
package com.brirotec.app.presentation.page.filepreview

internal object FilePreviewScreenFileNameAndNotePreviewClosure : () -> Unit {
    override fun invoke() {}
}
