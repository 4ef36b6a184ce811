/*
 * Requests a page of partners for the current query. A throwing call goes to the failure handler,
 * and the returned flow goes to a catch handler and a collector.
 */
package com.brirotec.app.presentation.page.partner.all

import kotlinx.coroutines.flow.catch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun AllPartnersViewModel.getPartnersBody(syntax: SimpleSyntax<AllPartnersState, AllPartnersEffect>, isRefresh: Boolean) {
    // Read before either reducer runs. On refresh it is null, so the offset is 0; otherwise 40
    // loaded partners give offset 40, and the collector receives that earlier list.
    val partners = if (isRefresh) null else syntax.state.partnerList.orEmpty()

    when {
        isRefresh -> syntax.reduce { resetPartnersReducer() }
        else -> syntax.reduce { clearPartnersReducer() }
    }

    runCatching {

        val query = syntax.state.query

        partnerUseCase.getPartners(query = query, offset = partners.orEmpty().size, limit = 20, includeDetail = true)
    }.onFailure { throwable ->
        handleFailureGetPartners(syntax, throwable)

    }.onSuccess { successFlow ->
        successFlow.catch(PartnersCatchHandler(viewModel = this, syntax = syntax))
            .collect(PartnersCollector(syntax = syntax, viewModel = this, previousListPartner = partners))
    }
}
