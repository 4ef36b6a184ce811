/*
 * Invokes the receiver's add-partner action; a receiver that is not a PartnerListActivity makes
 * the cast throw.
 */
package com.brirotec.app.presentation.page.partner.list


internal class PartnerListActivityOnCreateClosure1x3(private val receiver: Any) :
    () -> Unit {
    override fun invoke() = (receiver as PartnerListActivity).addPartnerAction()
}
