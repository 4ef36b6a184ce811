/*
 * Zero-argument callback whose invoke does nothing.
 */
package com.brirotec.app.presentation.component.atom

internal object BrirotecButtonBrirotecButtonDisablePreviewClosure :
    Function0<Unit> {
  operator override fun invoke() {}
}
