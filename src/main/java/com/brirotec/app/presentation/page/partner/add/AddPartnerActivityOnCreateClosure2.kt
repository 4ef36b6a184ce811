package com.brirotec.app.presentation.page.partner.add

import kotlin.jvm.internal.AdaptedFunctionReference

// Suspend adapter for AddPartnerActivity.handleState, used when collecting the state flow.
internal class AddPartnerActivityOnCreateClosure2(receiver: Any?) : AdaptedFunctionReference(2, receiver, AddPartnerActivity::class.java, "handleState", "handleState(Lcom/brirotec/app/presentation/page/partner/add/AddPartnerState;)V", 4), suspend (AddPartnerState) -> Unit {

    /**
     * The cast assumes the receiver is an AddPartnerActivity; any other receiver throws
     * ClassCastException on the first emitted state.
     */
    override suspend fun invoke(state: AddPartnerState) {
        (receiver as AddPartnerActivity).handleState(state)
    }
}
