/*
 * Holds an optional channel type and, when run as an Orbit intent, stores it in the selected part
 * of the partner update state.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelSelectPartnerChannelTypeClosure(
    private val partnerChannelType: String?,
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        syntax.reduce {
            // An empty or null channel type is saved as null, and any other string is saved as it
            // is; all other fields keep their values.
            state.copy(
                selected = state.selected.copy(
                    partnerChannelType = partnerChannelType.orEmpty().ifEmpty { null }
                )
            )
        }
    }
}
