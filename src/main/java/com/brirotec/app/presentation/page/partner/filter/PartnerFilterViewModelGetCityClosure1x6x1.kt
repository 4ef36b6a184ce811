/*
 * Reducer that stores a city list and ends loading.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.City
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import retrofit2.Response

internal class PartnerFilterViewModelGetCityClosure1x6x1(
    private val current: List<City>,
    private val response: Response<BaseResponseData<City>>,
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {
    /**
     * citiesTotal falls back to the list size when the body or its total is missing, for example a
     * 35-city list gives 35; Retrofit returns a null body for error responses.
     */
    override fun invoke(state: SimpleContext<PartnerFilterState>): PartnerFilterState =
        state.state.copy(isLoading = false, cities = current, citiesTotal = response.body()?.total ?: current.size)
}
