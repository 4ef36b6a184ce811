/*
 * Singleton () -> Unit whose invoke does nothing and returns immediately.
 */
package com.brirotec.app.presentation.page.filepreview

internal object FilePreviewScreenBottomBarPreviewClosure : () -> Unit {
    override fun invoke() {}
}
