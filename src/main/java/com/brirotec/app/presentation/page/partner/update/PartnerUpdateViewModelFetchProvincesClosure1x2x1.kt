/*
 * Reducer that clears the loading flag and rebuilds the province options from a Retrofit response,
 * placing the given hint item first.
 */
package com.brirotec.app.presentation.page.partner.update

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.Province
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import retrofit2.Response

internal class PartnerUpdateViewModelFetchProvincesClosure1x2x1(
    private val hintItem: Province,
    private val response: Response<BaseResponseData<Province>>,
) : (SimpleContext<PartnerUpdateState>) -> PartnerUpdateState {
    override fun invoke(reduce: SimpleContext<PartnerUpdateState>): PartnerUpdateState {
        return reduce.state.copy(
            isLoadingGeneral = false,
            options = reduce.state.options.copy(provinces = listOf(hintItem) + (response.body()?.data ?: listOf()))
        )
    }
}
