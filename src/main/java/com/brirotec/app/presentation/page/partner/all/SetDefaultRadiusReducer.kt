/*
 * Reducer that copies the state with the given default radius, leaving the query, partner list and
 * every other field as they were.
 */
package com.brirotec.app.presentation.page.partner.all

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetDefaultRadiusReducer(private val defaultRadius: Double) : (SimpleContext<AllPartnersState>) -> AllPartnersState {
    override fun invoke(simpleContext: SimpleContext<AllPartnersState>): AllPartnersState {
        return simpleContext.state.copy(defaultRadius = defaultRadius)
    }
}
