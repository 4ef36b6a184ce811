/*
 * Loads one page of external IDs for the partner filter as an Orbit intent body and writes the
 * outcome into PartnerFilterState through a series of reducers. A query-specific reducer runs
 * first: on every refresh, and otherwise only when the query is non-empty. A non-refresh call
 * stops early once every ID is loaded. Otherwise it requests up to 20 IDs past those already held,
 * filtered by state.lastQuery. Success merges the new IDs into state, then either caches them on
 * the view model as defaults or posts a CollectFilterItem effect. Failure posts an Error effect.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerFilterViewModelGetExternalIdClosure(
    private val isRefresh: Boolean,
    private val query: String?,
    private val model: PartnerFilterViewModel
) : suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) {
        with(syntax) {
            if (isRefresh) {
                reduce(PartnerFilterViewModelGetExternalIdClosure1x1(query))
            } else {
                query?.toNullIfEmpty?.let { q ->
                    reduce(PartnerFilterViewModelGetExternalIdClosure1x2x1(q))
                }
            }

            // With a total of 40 and 40 IDs held, there is nothing more to fetch. A null list
            // counts as zero, and a refresh always skips this guard.
            if (state.externalIdsTotal <= (state.externalIds ?: emptyList()).size && !isRefresh) {
                reduce(PartnerFilterViewModelGetExternalIdClosure1x3)
                return
            }

            val q = state.lastQuery?.toNullIfEmpty
            // The offset is the number of IDs already held, so with 40 held the call asks for up
            // to 20 starting at position 40.
            val skip = (state.externalIds ?: emptyList()).size

            // runCatching turns any exception from the use case into a failure result instead of
            // letting it escape the intent.
            val result = runCatching {
                model.partnerUseCase.agentPartnerExternalIds(q, skip, 20)
            }

            result.onFailure { error ->
                reduce(PartnerFilterViewModelGetExternalIdClosure1x5x1)
                postSideEffect(PartnerFilterEffect.Error(error))
                return
            }.onSuccess { response ->
                val newIds = response.data.map { it.externalId }
                // Merge without duplicates, capped at 100 entries.
                val combined = ((state.externalIds ?: emptyList()) + newIds)
                    .toSet()
                    .toList()
                    .take(100)

                // toSet keeps first-seen order, so existing IDs stay in front. With 95 held and 20
                // new unique IDs, only the first 5 new ones are kept.
                reduce(PartnerFilterViewModelGetExternalIdClosure1x6x1(combined, response))

                // Only an unfiltered refresh stores the result and its total on the view model as
                // the defaults.
                if (query.isNullOrEmpty() && isRefresh) {
                    model.defaultExternalId = combined
                    model.defaultExternalIdTotal = response.total
                } else {
                    // The dropdown is built inside the model's scope with this syntax as receiver,
                    // so it reads the state reduced just above.
                    val dropdown = model.run { syntax.externalIdDropDownValues() }
                    postSideEffect(
                        PartnerFilterEffect.CollectFilterItem(
                            dropdown,
                            PartnerFilterDialogType.MultiSelect.ExternalId
                        )
                    )
                }
            }
        }
    }
}
