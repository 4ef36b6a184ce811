/*
 * Calls the receiver's refresh handler; the receiver must be a PartnerListActivity, or the cast
 * throws.
 */
package com.brirotec.app.presentation.page.partner.list


internal class PartnerListActivityOnCreateClosure1x9(private val receiver: Any) :
    () -> Unit {
    override fun invoke() = (receiver as PartnerListActivity).onRefresh()
}
