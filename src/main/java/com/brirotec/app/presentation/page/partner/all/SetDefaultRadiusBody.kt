/*
 * Applies a new default radius to the partner state through SetDefaultRadiusReducer, with no fetch
 * or effect posted.
 */
package com.brirotec.app.presentation.page.partner.all

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun AllPartnersViewModel.setDefaultRadiusBody(syntax: SimpleSyntax<AllPartnersState, AllPartnersEffect>, defaultRadius: Double) {
    syntax.reduce(SetDefaultRadiusReducer(defaultRadius))
}
