package com.brirotec.app.presentation.page.filepreview

/**
 * Singleton () -> Unit; each call does nothing and returns immediately.
 */
internal object FilePreviewScreenFilePreviewScreenIsEditAudioPreviewClosure4 : () -> Unit {
    override fun invoke() {}
}
