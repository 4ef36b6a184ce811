/*
 * Reducer that sets isLoading and stores the given non-null query as lastQuery, leaving stages and
 * every other field unchanged.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerFilterViewModelGetStageClosure1x2x1(
    private val query: String,
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
        with(context.state) {
            copy(
                isLoading = true,
                lastQuery = query,
            )
        }
}
