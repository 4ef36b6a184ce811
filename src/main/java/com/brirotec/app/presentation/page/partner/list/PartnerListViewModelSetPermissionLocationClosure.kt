/*
 * Orbit intent block that writes whether location permission was rejected into the isNoAccessGps
 * field of the partner-list state in one reduce.
 */
package com.brirotec.app.presentation.page.partner.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerListViewModelSetPermissionLocationClosure(
    private val hasRejectLocation: Boolean
) : suspend (SimpleSyntax<PartnerListState, PartnerListEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerListState, PartnerListEffect>) {
        // Runs every time, so passing false clears an earlier no-access flag.
        syntax.reduce {
            state.copy(
                isNoAccessGps = hasRejectLocation
            )
        }
    }
}
