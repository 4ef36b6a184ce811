package com.brirotec.app.presentation.page.filepreview

/**
 * Stateless singleton; invoking it performs no action and returns Unit.
 */
internal object FilePreviewScreenTopAppBarPreviewClosure : () -> Unit {
    // No-op callback for the preview
    override fun invoke() {
    }
}
