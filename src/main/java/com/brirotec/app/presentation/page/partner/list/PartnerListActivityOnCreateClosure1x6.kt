package com.brirotec.app.presentation.page.partner.list

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound two-argument reference; latitude and longitude may each be null and are passed on
 * unchanged.
 */
internal class PartnerListActivityOnCreateClosure1x6(receiver: Any) :
    FunctionReferenceImpl(
        2, receiver, PartnerListActivity::class.java,
        "locationClickAction", "locationClickAction(Ljava/lang/Double;Ljava/lang/Double;)V", 0
    ),
    (Double?, Double?) -> Unit {
    override fun invoke(lat: Double?, lng: Double?) =
        (receiver as PartnerListActivity).locationClickAction(lat, lng)
}
