/*
 * Forwards a contact string and an optional label, unchanged, to the receiver's contact click
 * action.
 */
package com.brirotec.app.presentation.page.partner.list


internal class PartnerListActivityOnCreateClosure1x7(private val receiver: Any) :
    (String, String?) -> Unit {
    override fun invoke(contact: String, label: String?) =
        (receiver as PartnerListActivity).contactClickAction(contact, label)
}
