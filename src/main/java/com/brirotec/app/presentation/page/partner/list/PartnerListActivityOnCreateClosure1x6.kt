/*
 * Passes a latitude and longitude, either of which may be null, unchanged to the receiver's
 * location click action.
 */
package com.brirotec.app.presentation.page.partner.list


internal class PartnerListActivityOnCreateClosure1x6(private val receiver: Any) :
    (Double?, Double?) -> Unit {
    override fun invoke(lat: Double?, lng: Double?) =
        (receiver as PartnerListActivity).locationClickAction(lat, lng)
}
