/*
 * Reducer for a failed partner load that clears the loading flag and stores the throwable in a
 * failure pagination state, leaving all other fields as copy keeps them.
 */
package com.brirotec.app.presentation.page.partner.all

import com.brirotec.app.core.base.PaginationState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class HandleFailureGetPartnersReducer(private val throwable: Throwable) : (SimpleContext<AllPartnersState>) -> AllPartnersState {

    override fun invoke(simpleContext: SimpleContext<AllPartnersState>): AllPartnersState {
        return simpleContext.state.copy(
            isLoading = false,
            paginationState = PaginationState.Failure(throwable = throwable)
        )
    }
}
