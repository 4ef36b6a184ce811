/*
 * Calls openMap on the receiver, which must be a PartnerListActivity, or the cast throws.
 */
package com.brirotec.app.presentation.page.partner.list


internal class PartnerListActivityOnCreateClosure1x5(private val receiver: Any) :
    () -> Unit {
    override fun invoke() = (receiver as PartnerListActivity).openMap()
}
