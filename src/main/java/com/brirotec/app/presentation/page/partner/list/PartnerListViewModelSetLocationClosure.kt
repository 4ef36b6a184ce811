/*
 * Orbit intent block, run as a suspend function, that applies one reduce step to the partner-list
 * state, built from the longitude and latitude it was given.
 */
package com.brirotec.app.presentation.page.partner.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerListViewModelSetLocationClosure(
    private val longitude: Double,
    private val latitude: Double
) : suspend (SimpleSyntax<PartnerListState, PartnerListEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerListState, PartnerListEffect>) {
        // Both values are Double, so swapping longitude and latitude here would go unnoticed.
        syntax.reduce(PartnerListViewModelSetLocationClosure1x1(longitude, latitude))
    }
}
