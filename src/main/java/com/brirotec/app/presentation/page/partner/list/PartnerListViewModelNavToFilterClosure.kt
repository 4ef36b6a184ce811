/*
 * Posts a side effect asking to navigate to the filter screen, carrying the filter currently in
 * state, which may be null, and leaves the state itself unchanged.
 */
package com.brirotec.app.presentation.page.partner.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PartnerListViewModelNavToFilterClosure :
    suspend (SimpleSyntax<PartnerListState, PartnerListEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<PartnerListState, PartnerListEffect>,
    ) {
        syntax.postSideEffect(
            sideEffect = PartnerListEffect.NavToFilter(
                filter = syntax.state.filter,
            ),
        )
    }
}
