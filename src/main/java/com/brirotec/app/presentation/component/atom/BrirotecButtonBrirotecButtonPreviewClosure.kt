/*
 * Zero-argument callback whose invoke does nothing at all.
 */
package com.brirotec.app.presentation.component.atom

internal object BrirotecButtonBrirotecButtonPreviewClosure :
    Function0<Unit> {
  operator override fun invoke() {}
}
