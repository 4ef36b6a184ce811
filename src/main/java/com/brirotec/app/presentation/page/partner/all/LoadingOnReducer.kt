/*
 * Reducer for a full refresh: it sets isLoading, clears the list so the next request starts at
 * offset zero, and marks pagination as Loading.
 */
package com.brirotec.app.presentation.page.partner.all

import com.brirotec.app.core.base.PaginationState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object LoadingOnReducer : (SimpleContext<AllPartnersState>) -> AllPartnersState {
    override fun invoke(context: SimpleContext<AllPartnersState>): AllPartnersState = context.state.copy(
        isLoading = true,
        partnerList = null,
        paginationState = PaginationState.Loading
    )
}
