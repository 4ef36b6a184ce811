/*
 * Singleton String callback that ignores its argument and does nothing.
 */
package com.brirotec.app.presentation.component.atom

internal object BrirotecEditTextBrirotecEditTextDisabledPreviewClosure1x1 : (String) -> Unit {
    override fun invoke(it: String) {}
}
