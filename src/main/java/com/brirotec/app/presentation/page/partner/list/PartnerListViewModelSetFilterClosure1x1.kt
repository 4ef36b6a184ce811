/*
 * Reducer that replaces only the filter in state with the given value, so passing null stores
 * null, and copies all other fields unchanged.
 */
package com.brirotec.app.presentation.page.partner.list

import com.brirotec.app.presentation.page.partner.filter.PartnerFilterUiModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerListViewModelSetFilterClosure1x1(
    private val filter: PartnerFilterUiModel?,
) : (SimpleContext<PartnerListState>) -> PartnerListState {
    override fun invoke(context: SimpleContext<PartnerListState>): PartnerListState {
        return context.state.copy(
            filter = filter,
        )
    }
}
