/*
 * Loads one page of partners, restarting on refresh or appending otherwise. It reads location,
 * query and filter from state, applies a start reducer, then reduces each model emitted by the use
 * case's flow against the list captured before loading. Errors building the flow go to the failure
 * handler, and errors during collection go to the flow's catch closure.
 */
package com.brirotec.app.presentation.page.partner.list

import kotlinx.coroutines.flow.catch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerListViewModelGetPartnersClosure(
    private val isRefresh: Boolean,
    private val viewModel: PartnerListViewModel,
) : suspend (SimpleSyntax<PartnerListState, PartnerListEffect>) -> Unit {
    @Suppress("MagicNumber")
    override suspend fun invoke(
        syntax: SimpleSyntax<PartnerListState, PartnerListEffect>,
    ) {
        // The pair exists only when longitude is set, and a missing latitude becomes 0.0, so
        // longitude 10.5 with no latitude gives (10.5, 0.0).
        val location = syntax.state.longitude?.let { longitude ->
            longitude to (syntax.state.latitude ?: 0.0)
        }
        // Null on refresh gives skip 0, while 40 held partners give skip 40.
        val currentList = if (isRefresh){
            null
        } else {
            syntax.state.partnerList.orEmpty()
        }

        if (isRefresh) {
            syntax.reduce(PartnerListViewModelGetPartnersClosure1x1)
        } else {
            syntax.reduce(PartnerListViewModelGetPartnersClosure1x2)
        }

        // runCatching covers only the getPartners call, not the collection of its flow.
        runCatching {
            viewModel.partnerUseCase.getPartners(
                longLat = location,
                q = syntax.state.query,
                filter = syntax.state.filter?.toScimFilter(),
                skip = currentList.orEmpty().size,
                limit = 20,
            )
        }.onSuccess { flow ->
            flow
                .catch(
                    PartnerListViewModelGetPartnersClosure1x4x1(
                        viewModel,
                        syntax,
                    ),
                )
                .collect { model ->
                    syntax.reduce(PartnerListViewModelGetPartnersEmitClosure1x4x2x2(model, currentList))
                    // Paging stops once every partner is loaded or the list holds 100 items
                    val loadedNewTotal = syntax.state.partnerList.orEmpty().size
                    viewModel.loadedAllPage = (loadedNewTotal >= model.total || loadedNewTotal >= 100)
                }
        }.onFailure { error ->
            with(viewModel) { syntax.handleFailureGetPartners(error) }
        }
    }
}
