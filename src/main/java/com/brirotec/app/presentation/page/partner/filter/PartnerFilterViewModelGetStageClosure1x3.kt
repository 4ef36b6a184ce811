/*
 * Stateless reducer, shared as an object, that only sets isLoading to false and copies every other
 * field unchanged.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerFilterViewModelGetStageClosure1x3 : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
        with(context.state) {
            copy(
                isLoading = false,
            )
        }
}
