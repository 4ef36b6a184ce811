/*
 * A stateless reducer object, identical in effect to its sibling, that returns the state with the
 * button's loading flag cleared.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object AddPartnerViewModelSubmitClosure1x3x1 : (SimpleContext<AddPartnerState>) -> AddPartnerState {

    override fun invoke(context: SimpleContext<AddPartnerState>): AddPartnerState {
        // Other fields are carried over unchanged by copy.
        return context.state.copy(isLoadingButton = false)
    }

}
