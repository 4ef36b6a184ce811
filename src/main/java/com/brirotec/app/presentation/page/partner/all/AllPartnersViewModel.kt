/*
 * Drives a paged, searchable list of partners with Orbit MVI. Each load first sets a loading state
 * through one of two reducers, then asks the use case for 20 items at an offset equal to the
 * current list size. PartnerListCollector appends the results and sets loadedAllPage, while
 * PartnerFailureHandler turns errors into a Failure state and an Error effect. loadNextPage, retry
 * and refresh are the BasePagination entry points.
 */
package com.brirotec.app.presentation.page.partner.all

import androidx.lifecycle.ViewModel
import com.brirotec.app.core.base.BasePagination
import com.brirotec.app.core.base.PaginationState
import com.brirotec.app.presentation.page.job.PartnerUseCase
import kotlinx.coroutines.flow.catch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.viewmodel.container

class AllPartnersViewModel(internal val partnerUseCase: PartnerUseCase) :
    ViewModel(), ContainerHost<AllPartnersState, AllPartnersEffect>, BasePagination {
    override val container = container<AllPartnersState, AllPartnersEffect>(AllPartnersState())
    /**
     * Set by PartnerListCollector after each page; while it is true, loadNextPage starts no
     * request.
     */
    internal var loadedAllPage = false

    /**
     * The query is stored before the refresh, so the request reads it and restarts from offset
     * zero.
     */
    fun searchByQuery(query: String) = intent {
        reduce { state.copy(query = query) }
        getPartners(true)
    }

    fun getPartners(isRefresh: Boolean = false) = intent {
        // A refresh clears the list and shows the full loading indicator, while a next page only
        // marks pagination as Loading and keeps the shown items.
        if (isRefresh) {
            reduce(LoadingOnReducer)
        } else {
            reduce(LoadingOffReducer)
        }
        // On refresh the list was cleared above, so new results replace it
        val currentList = state.partnerList
        // The current list size is the offset, so a refresh starts at zero after the list is
        // cleared. Every partner of the worker is asked for, in pages of 20.
        partnerUseCase.getPartners(q = state.query, skip = currentList.orEmpty().size, limit = 20, isShowAll = true)
            .catch(PartnerFailureHandler(this@AllPartnersViewModel, this))
            .collect(PartnerListCollector(this, this@AllPartnersViewModel, currentList))
    }

    /**
     * Ends loading and records the error in paginationState, which lets retry act, then posts the
     * same error as an Error effect.
     */
    internal suspend fun handleFailureGetPartners(syntax: SimpleSyntax<AllPartnersState, AllPartnersEffect>, throwable: Throwable) {
        syntax.reduce { state.copy(isLoading = false, paginationState = PaginationState.Failure(throwable)) }
        syntax.postSideEffect(AllPartnersEffect.Error(throwable))
    }

    private val shouldLoadNextPage get() = container.stateFlow.value.paginationState is PaginationState.Idle && !loadedAllPage
    private val shouldRetry get() = container.stateFlow.value.paginationState is PaginationState.Failure

    override fun loadNextPage() {
        intent {
            var start = false
            // The check and the switch to Loading happen in the same reduce, so a second call that
            // arrives before the request starts sees Loading and does nothing.
            reduce {
                start = state.paginationState is PaginationState.Idle && !loadedAllPage
                if (start) LoadingOffReducer(this) else state
            }
            if (start) {
                getPartners()
            }
        }
    }

    /**
     * Acts only after a failed load, and resumes at the offset of the items already kept.
     */
    override fun retry() {
        intent {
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

    fun setDefaultRadius(defaultRadius: Double) = intent {
        reduce { state.copy(defaultRadius = defaultRadius) }
    }
}
