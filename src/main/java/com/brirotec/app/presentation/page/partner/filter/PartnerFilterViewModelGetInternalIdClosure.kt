/*
 * Loads one page of internal ids for the partner filter inside an Orbit intent. It first updates
 * state for a refresh or a new query, then returns early when every id is already loaded, unless
 * this is a refresh. Next it fetches a page of 20 from the partner use case, starting after the
 * ids already held. A failure posts an Error effect. On success the ids are merged into state,
 * then either saved on the view model as defaults or sent out as dropdown items.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerFilterViewModelGetInternalIdClosure(
    private val isRefresh: Boolean,
    private val query: String?,
    private val model: PartnerFilterViewModel
) : suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) {
        with(syntax) {
            // A refresh always reduces with the raw query, even null. Otherwise the reduction runs
            // only when toNullIfEmpty yields a value, so a blank query keeps the previous
            // lastQuery.
            if (isRefresh)
                reduce(PartnerFilterViewModelGetInternalIdClosure1x1(query))
            else query?.toNullIfEmpty?.let { reduce(PartnerFilterViewModelGetInternalIdClosure1x2x1(it)) }

            // Null internalIds count as 0 held, so with a total of 45 and 45 ids held there is
            // nothing left to fetch.
            if (state.internalIdsTotal <= (state.internalIds.orEmpty()).size
                && !isRefresh
            ) {
                reduce(PartnerFilterViewModelGetInternalIdClosure1x3)
                return
            }

            val result = runCatching {
                // The offset is the number of ids already held, so with 40 ids the request starts
                // at 40.
                model.partnerUseCase.agentPartnerInternalIds(
                    state.lastQuery?.toNullIfEmpty,
                    state.internalIds.orEmpty().size,
                    20 // page size
                )
            }

            if (result.exceptionOrNull() != null) {
                reduce(PartnerFilterViewModelGetInternalIdClosure1x5x1)
                postSideEffect(
                    PartnerFilterEffect.Error(result.exceptionOrNull()!!)
                )
                return
            }

            // A null internalId becomes 0. toSet keeps first-seen order, so existing ids stay in
            // front and repeats are dropped. With 95 held and 20 new distinct ids, take(100) keeps
            // 100.
            val response = result.getOrThrow()
            // merge without duplicates, keeping at most 100 ids
            val current =
                (state.internalIds.orEmpty() + response.data.map { it.internalId ?: 0 }).toSet().toList()
                    .take(100)
            reduce(PartnerFilterViewModelGetInternalIdClosure1x6x1(current, response))

            // Only a refresh with no query stores the defaults. Every other success posts the
            // dropdown values, read after the reduce so they include the merged ids.
            if ((query.isNullOrEmpty() && isRefresh)) {
                model.defaultInternalId = current
                model.defaultInternalIdTotal = response.total
            } else {
                postSideEffect(
                    PartnerFilterEffect.CollectFilterItem(
                        items = model.run { syntax.internalIdDropDownValues() },
                        type = PartnerFilterDialogType.MultiSelect.InternalId
                    )
                )
            }
        }
    }
}
