/*
 * A sealed set of effects: fetch banner categories, show a general error, and fetch benefit
 * banners for given categories, so a when over them needs no else.
 */
package com.brirotec.app.presentation.page.benefit.v2

import com.brirotec.app.data.remote.model.BannerCategory
import com.brirotec.app.data.remote.model.ResultState

@Deprecated(
    message = "this class is unused since v2.9 because now benefit is migrated to EWA",
    level = DeprecationLevel.WARNING
)
sealed interface BenefitV2Effect {

    /**
     * A singleton, since this effect carries no data.
     */
    object FetchBannerCategory: BenefitV2Effect

    data class ShowErrorGeneral(val error: ResultState.Error): BenefitV2Effect

    data class FetchBenefitBanner(val categories: List<BannerCategory.Category>): BenefitV2Effect

}
