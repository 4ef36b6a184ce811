/*
 * Reducer used by loadNextPage: only pagination switches to Loading. isLoading and the current
 * partner list stay as they are, so the shown items remain.
 */
package com.brirotec.app.presentation.page.partner.list

import com.brirotec.app.core.base.PaginationState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartnerListViewModelGetPartnersClosure1x2 : (SimpleContext<PartnerListState>) -> PartnerListState {

    override fun invoke(context: SimpleContext<PartnerListState>): PartnerListState {
        return context.state.copy(
            paginationState = PaginationState.Loading,
        )
    }
}
