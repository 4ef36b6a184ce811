/*
 * Invokes the receiver's see-all action; the receiver must be a PartnerListActivity, or the cast
 * throws.
 */
package com.brirotec.app.presentation.page.partner.list


internal class PartnerListActivityOnCreateClosure1x4(private val receiver: Any) :
    () -> Unit {
    override fun invoke() = (receiver as PartnerListActivity).seeAllAction()
}
