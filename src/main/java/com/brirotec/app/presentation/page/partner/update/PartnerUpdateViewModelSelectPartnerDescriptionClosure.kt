/*
 * Holds an optional description and, as an Orbit intent body, reduces it into the selected fields
 * of the partner update state.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelSelectPartnerDescriptionClosure(
    private val partnerDescription: String?,
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        syntax.reduce {
            // Null and "" both end up as null, so the description is cleared; text such as "abc"
            // is stored unchanged, with no trimming.
            state.copy(
                selected = state.selected.copy(
                    partnerDescription = partnerDescription.orEmpty().ifEmpty { null }
                )
            )
        }
    }
}
