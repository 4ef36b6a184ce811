package com.brirotec.app.presentation.page.partner.add

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.Province
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import retrofit2.Response

/**
 * Reduces when provinces are loaded. Prepends the hint to the province options, clears the
 * location selection and the city and district options, and stops loading.
 */
internal class AddPartnerViewModelFetchProvincesClosure1x2x1(
    private val hintItem: Province,
    private val response: Response<BaseResponseData<Province>>
) : (SimpleContext<AddPartnerState>) -> AddPartnerState {
    /**
     * Loading provinces resets the whole location chain, so a stale city or district never stays
     * paired with a new province list.
     */
    override fun invoke(ctx: SimpleContext<AddPartnerState>): AddPartnerState {
        // A null body or null data leaves only the hint, so the province list is never empty.
        return ctx.state.copy(
            isLoadingGeneral = false,
            selected = ctx.state.selected.copy(
                partnerProvinceId = null,
                partnerProvinceName = null,
                partnerCityId = null,
                partnerCityName = null,
                partnerDistrictId = null,
                partnerDistrictName = null
            ),
            options = ctx.state.options.copy(
                provinces = listOf(hintItem) + response.body()?.data.orEmpty(),
                cities = emptyList(),
                districts = emptyList()
            )
        )
    }
}
