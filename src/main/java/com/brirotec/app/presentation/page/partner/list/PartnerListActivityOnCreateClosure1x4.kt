package com.brirotec.app.presentation.page.partner.list

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to seeAllAction; the receiver must be a PartnerListActivity or the cast throws.
 */
internal class PartnerListActivityOnCreateClosure1x4(receiver: Any) :
    FunctionReferenceImpl(0, receiver, PartnerListActivity::class.java, "seeAllAction", "seeAllAction()V", 0),
    () -> Unit {
    override fun invoke() = (receiver as PartnerListActivity).seeAllAction()
}
