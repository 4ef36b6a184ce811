/*
 * Lets the activity stand in for a one-argument function by sending every dropdown model it gets
 * to selectProvince.
 */
package com.brirotec.app.presentation.page.partner.update

import com.brirotec.app.presentation.widget.BrirotecDropdownModel

internal class PartnerUpdateActivitySetupDropdownClosure(
    private val receiver: PartnerUpdateActivity,
) : Function1<BrirotecDropdownModel, Unit> {
    override fun invoke(province: BrirotecDropdownModel) = receiver.selectProvince(province)
}
