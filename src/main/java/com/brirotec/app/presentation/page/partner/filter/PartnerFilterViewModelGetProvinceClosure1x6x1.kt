/*
 * Reducer that stores the merged province list, ends loading and sets the province total from the
 * response body.
 */
package com.brirotec.app.presentation.page.partner.filter

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.Province

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import retrofit2.Response

internal class PartnerFilterViewModelGetProvinceClosure1x6x1(
    private val current: List<Province>,
    private val response: Response<BaseResponseData<Province>>,
) : (SimpleContext<PartnerFilterState>) -> PartnerFilterState {

    override fun invoke(context: SimpleContext<PartnerFilterState>): PartnerFilterState {
        // body() can be null, e.g. for an error response; the total then falls back to the merged
        // list size, so 37 items give total 37.
        val result = response.body()
        return context.state.copy(
            isLoading = false,
            provinces = current,
            provinceTotal = result?.total ?: current.size,
        )
    }
}
