/*
 * Builds the next state from the current one by replacing only the selected partner's phone.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class AddPartnerViewModelSelectPartnerPhoneClosure1x1(
    private val partnerPhone: String?
) : (SimpleContext<AddPartnerState>) -> AddPartnerState {

    /**
     * An empty phone string is stored as null. Any other value, null included, passes through
     * unchanged.
     */
    override fun invoke(context: SimpleContext<AddPartnerState>): AddPartnerState =
        context.state.copy(
            selected = context.state.selected.copy(partnerPhone = partnerPhone?.takeIf { it.isNotEmpty() })
        )
}
