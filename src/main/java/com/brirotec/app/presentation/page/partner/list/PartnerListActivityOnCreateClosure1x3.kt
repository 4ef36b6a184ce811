package com.brirotec.app.presentation.page.partner.list

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to addPartnerAction; the receiver must be a PartnerListActivity or invoking
 * throws.
 */
internal class PartnerListActivityOnCreateClosure1x3(receiver: Any) :
    FunctionReferenceImpl(0, receiver, PartnerListActivity::class.java, "addPartnerAction", "addPartnerAction()V", 0),
    () -> Unit {
    override fun invoke() = (receiver as PartnerListActivity).addPartnerAction()
}
