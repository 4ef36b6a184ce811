package com.brirotec.app.presentation.page.partner.list

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to filterAction; the receiver must be a PartnerListActivity or the cast throws.
 */
internal class PartnerListActivityOnCreateClosure1x2(receiver: Any) :
    FunctionReferenceImpl(0, receiver, PartnerListActivity::class.java, "filterAction", "filterAction()V", 0),
    () -> Unit {
    override fun invoke() = (receiver as PartnerListActivity).filterAction()
}
