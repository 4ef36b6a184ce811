/*
 * Reducer that clears the loading flag and rebuilds the city options from a Retrofit response,
 * placing the given hint item first.
 */
package com.brirotec.app.presentation.page.partner.update

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.City
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import retrofit2.Response

internal class PartnerUpdateViewModelFetchCitiesClosure1x2x1(
    private val hintItem: City,
    private val response: Response<BaseResponseData<City>>,
) : (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
    override fun invoke(reduce: SimpleContext<PartnerUpdateState>): PartnerUpdateState {
        return reduce.state.copy(
            isLoadingGeneral = false,
            options = reduce.state.options.copy(cities = listOf(hintItem) + (response.body()?.data ?: listOf()))
        )
    }
}
