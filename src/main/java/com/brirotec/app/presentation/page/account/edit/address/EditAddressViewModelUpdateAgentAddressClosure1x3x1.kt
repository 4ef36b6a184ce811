/*
 * Orbit reduce body that returns a copy of the edit-address state with isLoading turned off,
 * keeping all other fields as they were.
 */
package com.brirotec.app.presentation.page.account.edit.address

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object EditAddressViewModelUpdateAgentAddressClosure1x3x1 :
    (SimpleContext<EditAddressViewState>) -> EditAddressViewState {
    override fun invoke(context: SimpleContext<EditAddressViewState>): EditAddressViewState {
        return context.state.copy(
            isLoading = false,
        )
    }
}
