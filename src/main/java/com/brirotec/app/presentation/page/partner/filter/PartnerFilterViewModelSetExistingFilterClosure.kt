/*
 * Orbit intent body that applies SetExistingFilterReducer to the given model. A null model sets
 * every selected field in state to null.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerFilterViewModelSetExistingFilterClosure(
    private val filterUiModel: PartnerFilterUiModel?
) : suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) {
        syntax.reduce(SetExistingFilterReducer(filterUiModel))
    }
}
