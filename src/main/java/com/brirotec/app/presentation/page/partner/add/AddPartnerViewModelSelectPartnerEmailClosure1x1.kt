/*
 * Plain reducer function, not an intent body, that returns a copy of the context state with the
 * selected partner e-mail replaced and everything else kept.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class AddPartnerViewModelSelectPartnerEmailClosure1x1(
    private val partnerEmail: String?,
) : (SimpleContext<AddPartnerState>) -> AddPartnerState {

    // An empty e-mail is stored as null
    override fun invoke(context: SimpleContext<AddPartnerState>): AddPartnerState =
        context.state.copy(selected = context.state.selected.copy(partnerEmail = partnerEmail?.takeIf { it.isNotEmpty() }))
}
