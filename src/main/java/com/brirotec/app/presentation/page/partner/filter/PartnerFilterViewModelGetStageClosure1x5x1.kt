/*
 * Stateless reducer that sets isLoading to false and keeps every other field, including any stages
 * already held, as it was.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerFilterViewModelGetStageClosure1x5x1 : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState =
        with(context.state) {
            copy(
                isLoading = false,
            )
        }
}
