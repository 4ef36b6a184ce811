package com.brirotec.app.presentation.page.filepreview

/**
 * Stateless singleton, so every use shares one instance; invoking it has no effect.
 */
internal object FilePreviewScreenFilePreviewScreenIsEditPreviewClosure3 : () -> Unit {
    // No-op callback for the preview
    override fun invoke() {
    }
}
