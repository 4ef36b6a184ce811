/*
 * Loads the next batch of assigned agents into the partner filter state as an Orbit intent body.
 * It first reduces for a refresh or a new query, then stops once agentsTotal is reached. Otherwise
 * it fetches from partnerUseCase, merges and caps the list, and reduces with the response. An
 * unfiltered refresh stores the result on the view model; other loads post the agent dropdown
 * items.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerFilterViewModelGetAgentClosure(
  private val isRefresh: Boolean,
  private val query: String?,
  private val viewModel: PartnerFilterViewModel,
) : suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) {
    // Refresh takes priority over query, and a query that toNullIfEmpty turns into null triggers
    // no reduce.
    when {
      isRefresh -> syntax.reduce(PartnerFilterViewModelGetAgentClosure1x1(query))
      query != null -> query.toNullIfEmpty?.let { s ->
        syntax.reduce(PartnerFilterViewModelGetAgentClosure1x2x1(s))
      }
    }

    // Every agent is already loaded, nothing more to fetch
    if (syntax.state.agentsTotal <= syntax.state.agents.orEmpty().size && !isRefresh) {
      syntax.reduce(PartnerFilterViewModelGetAgentClosure1x3)
      return
    }

    // Passes lastQuery from state rather than the query argument, plus the number of agents
    // already held and 20.
    val result = runCatching {
      viewModel.partnerUseCase.getAssignedAgent(
        syntax.state.lastQuery?.toNullIfEmpty,
        syntax.state.agents.orEmpty().size,
        20,
      )
    }

    result.exceptionOrNull()?.let { e ->
      syntax.reduce(PartnerFilterViewModelGetAgentClosure1x5x1)
      syntax.postSideEffect(PartnerFilterEffect.Error(e))
      return
    }

    val data = result.getOrThrow()
    // Append the new page without duplicates, keeping at most 100 agents
    val list = (syntax.state.agents.orEmpty() + data.data)
      .toSet()
      .toList()
      .take(100)

    syntax.reduce(PartnerFilterViewModelGetAgentClosure1x6x1(list, data))

    // Only a refresh with a null or empty query updates the cached default agents.
    if (query.isNullOrEmpty() && isRefresh) {
      viewModel.defaultAgent = list
      viewModel.defaultAgentTotal = data.total
    } else {
      syntax.postSideEffect(PartnerFilterEffect.CollectFilterItem(
        items = viewModel.run { syntax.agentDropDownValues() },
        type = PartnerFilterDialogType.MultiSelect.Agent
      ))
    }
  }
}
