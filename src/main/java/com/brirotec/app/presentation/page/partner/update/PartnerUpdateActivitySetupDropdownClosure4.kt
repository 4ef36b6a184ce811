/*
 * Adapts the activity into a function object that passes each received dropdown model straight to
 * its selectStep method.
 */
package com.brirotec.app.presentation.page.partner.update

import com.brirotec.app.presentation.widget.BrirotecDropdownModel

internal class PartnerUpdateActivitySetupDropdownClosure4(
    private val receiver: PartnerUpdateActivity,
) : Function1<BrirotecDropdownModel, Unit> {
    override fun invoke(step: BrirotecDropdownModel) = receiver.selectStep(step)
}
