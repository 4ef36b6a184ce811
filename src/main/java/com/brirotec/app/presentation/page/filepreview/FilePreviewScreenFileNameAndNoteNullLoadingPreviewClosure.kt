/*
 * Singleton no-op callback that can stand in wherever () -> Unit is expected.
 */
package com.brirotec.app.presentation.page.filepreview

internal object FilePreviewScreenFileNameAndNoteNullLoadingPreviewClosure : () -> Unit {
    override fun invoke() {}
}
