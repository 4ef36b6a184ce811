package com.brirotec.app.presentation.page.partner.list

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound two-argument reference; the contact is never null while the label may be null.
 */
internal class PartnerListActivityOnCreateClosure1x7(receiver: Any) :
    FunctionReferenceImpl(
        2, receiver, PartnerListActivity::class.java,
        "contactClickAction", "contactClickAction(Ljava/lang/String;Ljava/lang/String;)V", 0
    ),
    (String, String?) -> Unit {
    override fun invoke(contact: String, label: String?) =
        (receiver as PartnerListActivity).contactClickAction(contact, label)
}
