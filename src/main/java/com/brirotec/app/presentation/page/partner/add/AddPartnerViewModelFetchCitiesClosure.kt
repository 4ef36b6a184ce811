/*
 * Loads the cities of a province and puts them in the add-partner state. When a province pair is
 * given, it is first recorded as selected and loading is switched on. The repository is then
 * called with that province's id, or with the already selected one. A successful response resets
 * the city and district choices and rebuilds the city options. A failed response or an exception
 * ends loading and posts a ShowError effect.
 */
package com.brirotec.app.presentation.page.partner.add

import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.ResultState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelFetchCitiesClosure(
    private val province: Pair<Int, String>?,
    private val viewModel: AddPartnerViewModel,
    private val hintSelectCity: String
) : suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        runCatching {
            // With a null province nothing is reduced here, so loading is not switched on before
            // the request. The current selection stays in place.
            province?.let {
                scope.reduce {
                    state.copy(
                        isLoadingGeneral = true,
                        selected = state.selected.copy(
                            partnerProvinceId = province.first,
                            partnerProvinceName = province.second
                        )
                    )
                }
            }

            // Falls back to the already selected province when none is given
            viewModel.accountRepository.getCity(
                province?.first ?: scope.state.selected.partnerProvinceId,
                "",
                null,
                null,
                0,
                100
            )
        }.onSuccess {
            when {
                // isSuccessful is true only for a 2xx response; any other status falls to the else
                // branch.
                it.isSuccessful -> {
                    // The hint entry is placed before the loaded cities
                    val hintItem = City(-1, hintSelectCity, null, "", false)
                    // A new city list makes the old city and district choices stale, so both are
                    // cleared and the districts are emptied. A null body leaves the cities as the
                    // hint entry alone.
                    scope.reduce {
                        state.copy(
                            isLoadingGeneral = false,
                            selected = state.selected.copy(
                                partnerCityId = null,
                                partnerCityName = null,
                                partnerDistrictId = null,
                                partnerDistrictName = null
                            ),
                            options = state.options.copy(
                                cities = listOf(hintItem) + (it.body()?.data ?: emptyList()),
                                districts = emptyList()
                            )
                        )
                    }
                }
                else -> {
                    // Loading is turned off first; the effect then carries the HTTP status code
                    // and the raw error body.
                    scope.reduce { state.copy(isLoadingGeneral = false) }
                    scope.postSideEffect(
                        AddPartnerEffect.ShowError(
                            ResultState.Error(
                                errorCode = it.code(), data = it.errorBody()
                            )
                        )
                    )
                }
            }
        }.onFailure {
            // Any exception thrown inside runCatching, from the state update or from getCity, ends
            // loading and is posted as the error.
            scope.reduce { state.copy(isLoadingGeneral = false) }
            scope.postSideEffect(AddPartnerEffect.ShowError(ResultState.Error(exception = it)))
        }
    }
}
