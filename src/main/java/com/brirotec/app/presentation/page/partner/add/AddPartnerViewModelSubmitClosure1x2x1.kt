/*
 * A stateless reducer object that maps the current state to a copy with the button's loading flag
 * turned off.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object AddPartnerViewModelSubmitClosure1x2x1 : (SimpleContext<AddPartnerState>) -> AddPartnerState {

    override fun invoke(context: SimpleContext<AddPartnerState>): AddPartnerState {
        // copy keeps every other field, so only the flag resets.
        return context.state.copy(isLoadingButton = false)
    }

}
