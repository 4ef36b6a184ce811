/*
 * Stateless singleton function object; calling it has no effect at all.
 */
package com.brirotec.app.presentation.page.filepreview

internal object FilePreviewScreenBottomBarPreviewClosure2 : () -> Unit {
    override fun invoke() {}
}
