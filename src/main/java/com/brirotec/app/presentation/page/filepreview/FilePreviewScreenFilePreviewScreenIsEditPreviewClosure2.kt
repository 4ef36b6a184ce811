package com.brirotec.app.presentation.page.filepreview

/**
 * Singleton no-op function object usable wherever () -> Unit is required.
 */
internal object FilePreviewScreenFilePreviewScreenIsEditPreviewClosure2 : () -> Unit {
    override fun invoke() {}
}
