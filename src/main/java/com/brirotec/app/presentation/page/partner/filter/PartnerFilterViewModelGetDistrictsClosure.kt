/*
 * Loads the next page of districts for the partner filter as an Orbit intent body. It records the
 * query through reducer objects and skips the request when the list already holds districtsTotal
 * items, unless refreshing. Otherwise it fetches 20 more, merges them into state, and either
 * caches the result on the view model or posts dropdown items.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class PartnerFilterViewModelGetDistrictsClosure(
    private val isRefresh: Boolean,
    private val query: String?,
    private val model: PartnerFilterViewModel
) : suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>
    ) {
        if (isRefresh) {
            syntax.reduce(PartnerFilterViewModelGetDistrictsClosure1x1(query))
        } else {
            query
                ?.toNullIfEmpty
                ?.let {
                    syntax.reduce(PartnerFilterViewModelGetDistrictsClosure1x2x1(it))
                }
        }

        // With districtsTotal 0 and a null or empty list, 0 <= 0 holds, so only a refresh goes on
        // to fetch.
        val nothingToLoad = syntax.state.districtsTotal <= syntax.state.districts.orEmpty().size
        if (nothingToLoad && !isRefresh) {
            syntax.reduce(PartnerFilterViewModelGetDistrictsClosure1x3)
            return
        }

        // skip is the count already held, so with 40 districts the request asks for items 40 to
        // 59; a missing city is sent as id 0.
        val result = runCatching {
            model.partnerUseCase.getDistricts(
                cityId = syntax.state.selectedCity?.id ?: 0,
                q = syntax.state.lastQuery?.toNullIfEmpty,
                skip = syntax.state.districts.orEmpty().size,
                limit = 20
            )
        }

        result.exceptionOrNull()?.let { error ->
            syntax.reduce(PartnerFilterViewModelGetDistrictsClosure1x5x1)
            syntax.postSideEffect(PartnerFilterEffect.Error(error))
        }

        // The failure was already reported above, so the intent just ends.
        val data = result.getOrElse { return }

        // Example: 95 held plus 20 fetched with 3 repeats gives 112 distinct items, which are cut
        // to the first 100.
        val updatedList =
            (syntax.state.districts.orEmpty() + data.data)
                .distinct()
                .take(100)

        syntax.reduce(PartnerFilterViewModelGetDistrictsClosure1x6x1(updatedList, data))

        // Only an unfiltered refresh becomes the cached default list; any other result goes to the
        // dialog as dropdown items.
        val usingDefaultQuery = query.isNullOrEmpty() && isRefresh
        if (usingDefaultQuery) {
            model.defaultDistricts = updatedList
            model.defaultDistrictsTotal = data.total
        } else {
            syntax.postSideEffect(
                PartnerFilterEffect.CollectFilterItem(
                    items = model.run { syntax.districtDropDownValues() },
                    type = PartnerFilterDialogType.MultiSelect.Districts
                )
            )
        }
    }
}
