/*
 * Singleton radio-model callback that ignores the model it receives and does nothing.
 */
package com.brirotec.app.presentation.component.atom

import com.brirotec.app.presentation.widget.BrirotecRadioModel

internal object BrirotecRadioButtonBrirotecRadioButtonPreviewClosure : (BrirotecRadioModel) -> Unit {
    override fun invoke(it: BrirotecRadioModel) {}
}
