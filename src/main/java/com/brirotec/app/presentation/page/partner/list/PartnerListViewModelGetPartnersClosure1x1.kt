/*
 * Reducer for a fresh load: it sets isLoading and puts pagination into Loading. It also drops
 * partnerList, so no previous items stay in the state.
 */
package com.brirotec.app.presentation.page.partner.list

import com.brirotec.app.core.base.PaginationState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerListViewModelGetPartnersClosure1x1 : (SimpleContext<PartnerListState>) -> PartnerListState {

    override fun invoke(context: SimpleContext<PartnerListState>): PartnerListState {
        return context.state.copy(
            isLoading = true,
            paginationState = PaginationState.Loading,
            partnerList = null
        )
    }
}
