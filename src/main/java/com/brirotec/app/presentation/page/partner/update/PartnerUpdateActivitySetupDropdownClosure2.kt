/*
 * Adapts the activity into a function object that passes each received dropdown model straight to
 * its selectCity method.
 */
package com.brirotec.app.presentation.page.partner.update

import com.brirotec.app.presentation.widget.BrirotecDropdownModel

internal class PartnerUpdateActivitySetupDropdownClosure2(
    private val receiver: PartnerUpdateActivity,
) : Function1<BrirotecDropdownModel, Unit> {
    override fun invoke(city: BrirotecDropdownModel) = receiver.selectCity(city)
}
