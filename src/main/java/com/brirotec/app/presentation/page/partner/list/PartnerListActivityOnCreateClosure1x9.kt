package com.brirotec.app.presentation.page.partner.list

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onRefresh; the receiver must be a PartnerListActivity or the cast throws.
 */
internal class PartnerListActivityOnCreateClosure1x9(receiver: Any) :
    FunctionReferenceImpl(0, receiver, PartnerListActivity::class.java, "onRefresh", "onRefresh()V", 0),
    () -> Unit {
    override fun invoke() = (receiver as PartnerListActivity).onRefresh()
}
