/*
 * Suspend intent step that reduces the state once, replacing only defaultRadius with the value
 * passed in, while copy keeps every other field from the current state.
 */
package com.brirotec.app.presentation.page.partner.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerListViewModelSetDefaultRadiusClosure(
    private val defaultRadius: Double,
) : suspend (SimpleSyntax<PartnerListState, PartnerListEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<PartnerListState, PartnerListEffect>,
    ) {
        syntax.reduce(
            reducer = {
                state.copy(
                    defaultRadius = defaultRadius
                )
            },
        )
    }
}
