/*
 * Holds one phone entry and, when run as a suspending intent body over Orbit's SimpleSyntax,
 * reduces the update state so only the selected partner's phone changes.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelSelectPartnerPhoneClosure(
    private val partnerPhone: String?
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        // Copy carries every other field over unchanged.
        syntax.reduce {
            // An empty entry is stored as null
            state.copy(
                selected = state.selected.copy(partnerPhone = partnerPhone?.takeIf { it.isNotEmpty() })
            )
        }
    }
}
