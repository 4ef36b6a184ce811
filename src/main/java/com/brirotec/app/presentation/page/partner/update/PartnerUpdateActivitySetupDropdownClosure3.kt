/*
 * Lets the activity be passed where a one-argument function is expected, sending every dropdown
 * model it gets to selectDistrict.
 */
package com.brirotec.app.presentation.page.partner.update

import com.brirotec.app.presentation.widget.BrirotecDropdownModel

internal class PartnerUpdateActivitySetupDropdownClosure3(
    private val receiver: PartnerUpdateActivity,
) : Function1<BrirotecDropdownModel, Unit> {
    override fun invoke(district: BrirotecDropdownModel) = receiver.selectDistrict(district)
}
