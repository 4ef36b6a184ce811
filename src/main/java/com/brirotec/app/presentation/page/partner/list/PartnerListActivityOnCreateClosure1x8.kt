/*
 * Forwards a clicked partner item model to the receiver's check-in action; the receiver is cast to
 * PartnerListActivity on every call, so any other type throws.
 */
package com.brirotec.app.presentation.page.partner.list

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

internal class PartnerListActivityOnCreateClosure1x8(private val receiver: Any) :
    (PartnerItemUiModel) -> Unit {
    override fun invoke(model: PartnerItemUiModel) =
        (receiver as PartnerListActivity).checkInClickAction(model)
}
