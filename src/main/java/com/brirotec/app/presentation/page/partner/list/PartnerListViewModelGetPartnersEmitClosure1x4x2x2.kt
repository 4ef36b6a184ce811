/*
 * Reducer for a received page: it adds the page's items to the existing list, clears loading and
 * stores the total. Pagination becomes Idle, flagged true when total is 0.
 */
package com.brirotec.app.presentation.page.partner.list

import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerListUiModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerListViewModelGetPartnersEmitClosure1x4x2x2(
    val uiModel: PartnerListUiModel,
    val currentList: List<PartnerItemUiModel>?
) : (SimpleContext<PartnerListState>) -> PartnerListState {

    override fun invoke(context: SimpleContext<PartnerListState>): PartnerListState {
        // A null current list counts as empty; for example, 20 existing items plus a page of 10
        // gives 30.
        val partners = currentList.orEmpty().plus(uiModel.list)
        return context.state.copy(
            isLoading = false,
            paginationState = PaginationState.Idle(uiModel.total == 0),
            partnerList = partners,
            total = uiModel.total
        )
    }
}
