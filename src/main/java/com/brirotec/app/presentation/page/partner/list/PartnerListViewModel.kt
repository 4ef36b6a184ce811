/*
 * Orbit MVI view model for a paginated partner list: each public method launches an intent on the
 * container, which reduces PartnerListState, fetches partners, or both. The fetch itself runs in
 * getPartners through closure classes that take the view model and the intent syntax. loadNextPage
 * moves pagination to Loading and then fetches without refresh, and only does this while
 * pagination is Idle and loadedAllPage is false. retry fetches only after a Failure. refresh,
 * searchByQuery and setFilter reload from the first page. Failures go through
 * handleFailureGetPartners, which writes the failure state and then posts an Error effect.
 */
package com.brirotec.app.presentation.page.partner.list

import androidx.lifecycle.ViewModel
import com.brirotec.app.core.base.BasePagination
import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.presentation.page.job.PartnerUseCase
import com.brirotec.app.presentation.page.partner.filter.PartnerFilterUiModel
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class PartnerListViewModel(internal val partnerUseCase: PartnerUseCase) : ViewModel(), ContainerHost<PartnerListState, PartnerListEffect>, BasePagination {

    override val container: Container<PartnerListState, PartnerListEffect> = container(PartnerListState())

    fun setLocation(
        longitude: Double,
        latitude: Double
    ) {
        intent(block = PartnerListViewModelSetLocationClosure(longitude, latitude))
    }

    fun searchByQuery(query: String) {
        intent {
            reduce(PartnerListViewModelSearchByQueryClosure1x1(query))
            // The query is written to state first, so the refreshed fetch uses it.
            getPartners(true)
        }
    }

    fun getPartners(isRefresh: Boolean = false) {
        // isRefresh true restarts the list; the default false fetches the next page.
        intent(block = PartnerListViewModelGetPartnersClosure(isRefresh, this))
    }

    // Puts the state into its failure form and reports the error to the view.
    internal suspend fun SimpleSyntax<PartnerListState, PartnerListEffect>.handleFailureGetPartners(
        error: Throwable
    ) {
        // The state changes before the effect is posted, so the view already holds the failure
        // state when it gets the error.
        reduce(PartnerListViewModelHandleFailureGetPartnersClosure2(error))
        postSideEffect(PartnerListEffect.Error(error))
    }

    fun setPermissionLocation(hasRejectLocation: Boolean) {
        intent(block = PartnerListViewModelSetPermissionLocationClosure(hasRejectLocation))
    }

    fun setLocationName(address: String?) {
        intent(block = PartnerListViewModelSetLocationNameClosure(address))
    }

    private val shouldLoadNextPage: Boolean get() = container.stateFlow.value.paginationState is PaginationState.Idle && !loadedAllPage

    private val shouldRetry: Boolean get() = container.stateFlow.value.paginationState is PaginationState.Failure

    override fun loadNextPage() {
        intent {
            var start = false
            reduce {
                // The check and the switch to Loading happen in one reduction, so a second quick
                // call sees Loading and does not start another fetch.
                start = state.paginationState is PaginationState.Idle && !loadedAllPage
                // If no load starts, the current state is returned unchanged.
                if (start) PartnerListViewModelGetPartnersClosure1x2(this) else state
            }
            if (start) {
                getPartners()
            }
        }
    }

    override fun retry() {
        intent {
            // Fetches only when the last load failed; in any other pagination state this does
            // nothing.
            if (shouldRetry) {
                getPartners()
            }
        }
    }

    override fun refresh() {
        intent {
            getPartners(true)
        }
    }

    fun setFilter(filter: PartnerFilterUiModel?) {
        intent {
            reduce(PartnerListViewModelSetFilterClosure1x1(filter))
            getPartners(true)
        }
    }

    fun navToFilter() {
        intent(block = PartnerListViewModelNavToFilterClosure())
    }

    fun setDefaultRadius(defaultRadius: Double) {
        intent(block = PartnerListViewModelSetDefaultRadiusClosure(defaultRadius))
    }

    companion object {
        const val limitShowFooterInfo = 100
    }

    /**
     * Stops loadNextPage from starting a fetch while it is true.
     */
    internal var loadedAllPage = false
}
