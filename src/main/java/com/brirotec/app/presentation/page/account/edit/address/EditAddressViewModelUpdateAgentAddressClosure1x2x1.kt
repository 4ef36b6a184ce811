/*
 * State reducer that fits Orbit's reduce: it copies the current edit-address state with isLoading
 * set to false and leaves every other field unchanged.
 */
package com.brirotec.app.presentation.page.account.edit.address

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object EditAddressViewModelUpdateAgentAddressClosure1x2x1 :
    (SimpleContext<EditAddressViewState>) -> EditAddressViewState {
    override fun invoke(context: SimpleContext<EditAddressViewState>): EditAddressViewState {
        return context.state.copy(
            isLoading = false,
        )
    }
}
