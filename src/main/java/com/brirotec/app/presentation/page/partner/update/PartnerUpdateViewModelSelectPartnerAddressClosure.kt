/*
 * Holds an optional address and, when run as an Orbit intent, writes it into the selected fields
 * of the partner update state.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelSelectPartnerAddressClosure(
    private val partnerAddress: String?,
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        syntax.reduce {
            // orEmpty then ifEmpty turns both null and "" into null, so either one clears the
            // address, while " " is kept as given.
            state.copy(
                selected = state.selected.copy(
                    partnerAddress = partnerAddress.orEmpty().ifEmpty { null }
                )
            )
        }
    }
}
