/*
 * Runs one city-loading step inside an Orbit intent. It records the query, stops early when no
 * more cities remain, and otherwise requests the next page of 20. Failures post an Error effect. A
 * successful page is merged into state, then either cached on the model or posted as a
 * CollectFilterItem effect.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerFilterViewModelGetCityClosure(
    private val isRefresh: Boolean,
    private val query: String?,
    private val model: PartnerFilterViewModel,
) : suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) {
        with(syntax) {
            // A refresh always reduces with the query, even a null one. A paging call reduces only
            // when the query survives toNullIfEmpty.
            if (isRefresh) {
                reduce(PartnerFilterViewModelGetCityClosure1x1(query))
            } else {
                query?.toNullIfEmpty?.let { reduce(PartnerFilterViewModelGetCityClosure1x2x1(it)) }
            }
            // A total of 40 with 40 loaded counts as complete, so a paging call ends loading
            // without a request. A refresh still requests.
            if (state.citiesTotal <= (state.cities ?: emptyList()).size) {
                if (isRefresh.not()) {
                    reduce(PartnerFilterViewModelGetCityClosure1x3)
                    return
                }
            }
            val response = runCatching {
                // skip is the loaded count, so with 20 cities loaded the call sends skip 20, limit
                // 20. A missing province sends 0.
                model.partnerUseCase.getCities(
                    provinceId = state.selectedProvince?.id ?: 0,
                    q = state.lastQuery?.toNullIfEmpty,
                    skip = (state.cities ?: emptyList()).size,
                    limit = 20,
                )
            }
                .onFailure {
                    reduce(PartnerFilterViewModelGetCityClosure1x5x1)
                    postSideEffect(PartnerFilterEffect.Error(it))
                }.getOrNull() ?: return
            if (response.isSuccessful) {
                // A null body or null data counts as an empty page.
                val cities = response.body()?.data
                // Appends the new page to the loaded cities without duplicates, keeping at most 100.
                val listCities = ((state.cities ?: emptyList()).plus(cities ?: emptyList())).toSet().toList().take(100)
                reduce(PartnerFilterViewModelGetCityClosure1x6x1(listCities, response))

                // A refresh without a query caches the result as the default city list.
                if (query.isNullOrEmpty() && isRefresh) {
                    model.defaultCity = listCities
                    // Falls back to the list size when the body has no total.
                    model.defaultCityTotal = response.body()?.total ?: listCities.size
                } else {
                    postSideEffect(PartnerFilterEffect.CollectFilterItem(model.run { syntax.cityDropDownValues() }, PartnerFilterDialogType.SingleSelect.City))
                }

            } else {
                // An unsuccessful HTTP response ends loading like a thrown exception, with the
                // response message wrapped in a Throwable.
                reduce(PartnerFilterViewModelGetCityClosure1x5x1)
                postSideEffect(PartnerFilterEffect.Error(Throwable(response.message())))
            }
        }
    }
}
