package com.brirotec.app.presentation.page.filepreview

/**
 * Singleton () -> Unit whose invoke does nothing when it is called.
 */
internal object FilePreviewScreenFilePreviewScreenIsEditAudioPreviewClosure : () -> Unit {
    override fun invoke() {}
}
