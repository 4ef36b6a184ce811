/*
 * A radio selection callback that ignores the chosen model and returns Unit.
 */
package com.brirotec.app.presentation.page.account.edit.other_data

import com.brirotec.app.presentation.widget.BrirotecRadioModel

internal object EditOtherDataActivityInitListenerClosure1x5 : (BrirotecRadioModel) -> Unit {
    override fun invoke(it: BrirotecRadioModel) = Unit
}
