package com.brirotec.app.presentation.page.filepreview

/**
 * Stateless singleton callback; invoke returns Unit without doing anything.
 */
internal object FilePreviewScreenFilePreviewScreenIsEditPDFPreviewClosure4 : () -> Unit {
    override fun invoke() {}
}
