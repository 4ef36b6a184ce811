package com.brirotec.app.presentation.page.partner.add

// Suspend adapter for AddPartnerActivity.handleState, used when collecting the state flow.
internal class AddPartnerActivityOnCreateClosure2(private val receiver: Any?) : suspend (AddPartnerState) -> Unit {

    /**
     * The cast assumes the receiver is an AddPartnerActivity; any other receiver throws
     * ClassCastException on the first emitted state.
     */
    override suspend fun invoke(state: AddPartnerState) {
        (receiver as AddPartnerActivity).handleState(state)
    }
}
