/*
 * Invokes the receiver's filter action; a receiver that is not a PartnerListActivity makes the
 * cast throw.
 */
package com.brirotec.app.presentation.page.partner.list


internal class PartnerListActivityOnCreateClosure1x2(private val receiver: Any) :
    () -> Unit {
    override fun invoke() = (receiver as PartnerListActivity).filterAction()
}
