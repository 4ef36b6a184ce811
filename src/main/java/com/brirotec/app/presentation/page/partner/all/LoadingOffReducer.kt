/*
 * Reducer that marks pagination as Loading but keeps the list and isLoading unchanged, used when
 * loading a next page.
 */
package com.brirotec.app.presentation.page.partner.all

import com.brirotec.app.core.base.PaginationState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object LoadingOffReducer : (SimpleContext<AllPartnersState>) -> AllPartnersState {
    override fun invoke(context: SimpleContext<AllPartnersState>): AllPartnersState = context.state.copy(
        paginationState = PaginationState.Loading
    )
}
