/*
 * Orbit intent block that copies a resolved address into the locationName field of the
 * partner-list state.
 */
package com.brirotec.app.presentation.page.partner.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerListViewModelSetLocationNameClosure(
    private val address: String?
) : suspend (SimpleSyntax<PartnerListState, PartnerListEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerListState, PartnerListEffect>) {
        // A null address skips the reduce entirely, so the location name already shown stays
        // unchanged.
        address?.let {
            syntax.reduce {
                state.copy(
                    locationName = it
                )
            }
        }
    }
}
