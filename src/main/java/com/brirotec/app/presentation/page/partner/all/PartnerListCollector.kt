/*
 * Receives each page from the partner flow and appends it to the list captured before the request.
 * It also updates the total and the pagination state, then tells the view model whether to stop
 * paging.
 */
package com.brirotec.app.presentation.page.partner.all

import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerListUiModel
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerListCollector(
    private val syntax: SimpleSyntax<AllPartnersState, AllPartnersEffect>,
    private val viewModel: AllPartnersViewModel,
    private val currentList: List<PartnerItemUiModel>?
) : FlowCollector<PartnerListUiModel> {
    override suspend fun emit(model: PartnerListUiModel) {
        // Idle is built with whether the total is zero.
        syntax.reduce {
            state.copy(
                isLoading = false,
                partnerList = currentList.orEmpty() + model.list,
                total = model.total,
                paginationState = PaginationState.Idle(model.total == 0)
            )
        }
        // This is the size of the whole accumulated list, not of one page. Paging stops once it
        // reaches the total or 100 items; with a total of 45, pages of 20 give sizes 20, 40 and
        // 45, so the third page stops it.
        val pageSize = syntax.state.partnerList.orEmpty().size
        viewModel.loadedAllPage = pageSize >= model.total || pageSize >= 100
    }
}
