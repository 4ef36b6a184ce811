package com.brirotec.app.presentation.page.partner.list

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to openMap; the receiver must be a PartnerListActivity or the cast throws.
 */
internal class PartnerListActivityOnCreateClosure1x5(receiver: Any) :
    FunctionReferenceImpl(0, receiver, PartnerListActivity::class.java, "openMap", "openMap()V", 0),
    () -> Unit {
    override fun invoke() = (receiver as PartnerListActivity).openMap()
}
