package com.brirotec.app.presentation.page.partner.list

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound one-argument reference handing the tapped partner item to checkInClickAction; the receiver
 * must be a PartnerListActivity or invoking throws.
 */
internal class PartnerListActivityOnCreateClosure1x8(receiver: Any) :
    FunctionReferenceImpl(
        1, receiver, PartnerListActivity::class.java,
        "checkInClickAction", "checkInClickAction(Lcom/brirotec/app/presentation/page/partner/data/PartnerItemUiModel;)V", 0
    ),
    (PartnerItemUiModel) -> Unit {
    override fun invoke(model: PartnerItemUiModel) =
        (receiver as PartnerListActivity).checkInClickAction(model)
}
