/*
 * Builds the state after a failed partner load, keeping all other fields, clearing the loading
 * flag and storing the error as a pagination failure.
 */
package com.brirotec.app.presentation.page.partner.list

import com.brirotec.app.core.base.PaginationState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerListViewModelHandleFailureGetPartnersClosure2(
    private val error: Throwable,
) : (SimpleContext<PartnerListState>) -> PartnerListState {
    override fun invoke(context: SimpleContext<PartnerListState>): PartnerListState {
        return context.state.copy(
            isLoading = false,
            paginationState = PaginationState.Failure(error),
        )
    }
}
