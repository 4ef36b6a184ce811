package com.brirotec.app.presentation.page.partner.add

// Suspend adapter for AddPartnerActivity.handleEffect, used when collecting the effect flow.
internal class AddPartnerActivityOnCreateClosure3(private val receiver: Any?) : suspend (AddPartnerEffect) -> Unit {

    /**
     * The cast assumes the receiver is an AddPartnerActivity; any other receiver throws
     * ClassCastException on the first emitted effect.
     */
    override suspend fun invoke(effect: AddPartnerEffect) {
        (receiver as AddPartnerActivity).handleEffect(effect)
    }
}
