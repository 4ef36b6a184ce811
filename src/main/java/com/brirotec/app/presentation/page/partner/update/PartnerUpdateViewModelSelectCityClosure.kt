/*
 * Turns a chosen city pair into an Orbit intent body that runs one reduce on the partner update
 * state.
 */
package com.brirotec.app.presentation.page.partner.update

import kotlin.Pair
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelSelectCityClosure(
    private val city: Pair<Int, String>,
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        // The pair is passed on unchanged, so no check of the id or the name is made here.
        syntax.reduce(PartnerUpdateViewModelSelectCityClosure1x1(city))
    }
}
