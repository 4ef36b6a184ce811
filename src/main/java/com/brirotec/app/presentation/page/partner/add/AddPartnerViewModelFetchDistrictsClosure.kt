/*
 * Loads the districts for a city and reduces them into the add-partner state through Orbit's
 * SimpleSyntax. A given city is reduced into state first and its id is used for the query;
 * otherwise the selected partnerCityId, passed through toDefault, is used. On success the
 * districts are reduced together with a (-1, hint) pair.
 */
package com.brirotec.app.presentation.page.partner.add

import com.brirotec.app.core.extension.data_type.toDefault
import com.brirotec.app.data.remote.model.ResultState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Fetches the districts of the provided [city], or of the selected city when [city] is null.
 * On failure stops loading and posts an error effect.
 */
internal class AddPartnerViewModelFetchDistrictsClosure(
    private val city: Pair<Int, String>?,
    private val viewModel: AddPartnerViewModel,
    private val hintSelectDistrict: String
) : suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        // Anything thrown by the reduce or by the repository call ends up in onFailure.
        runCatching {
            // This reduce runs before the fetch, so the state changes even when the fetch later
            // fails.
            if (city != null) syntax.reduce(AddPartnerViewModelFetchDistrictsClosure1x1x1(city))
            viewModel.generalRepository.fetchDistricts(city?.first ?: syntax.state.selected.partnerCityId.toDefault())
        }.onSuccess { districts ->
            syntax.reduce(AddPartnerViewModelFetchDistrictsClosure1x2x1(Pair(-1, hintSelectDistrict), districts))
        }.onFailure { error ->
            syntax.reduce { state.copy(isLoadingGeneral = false) }
            // Loading is cleared before the error effect is posted, and the thrown error is
            // wrapped in ResultState.Error.
            syntax.postSideEffect(AddPartnerEffect.ShowError(ResultState.Error(exception = error)))
        }
    }
}
