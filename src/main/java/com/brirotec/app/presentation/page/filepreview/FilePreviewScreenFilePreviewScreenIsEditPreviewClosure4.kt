package com.brirotec.app.presentation.page.filepreview

/**
 * Stateless singleton; calling it does nothing, so any caller may invoke it repeatedly.
 */
internal object FilePreviewScreenFilePreviewScreenIsEditPreviewClosure4 : () -> Unit {
    // No-op callback for the preview
    override fun invoke() {
    }
}
