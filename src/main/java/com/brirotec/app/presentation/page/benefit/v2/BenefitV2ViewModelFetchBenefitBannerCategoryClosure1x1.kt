/*
 * Builds the state update that ends a banner-category load by clearing the loading flag and
 * copying the benefit and worker banner lists into state.
 */
package com.brirotec.app.presentation.page.benefit.v2

import com.brirotec.app.data.remote.model.BannerCategory
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class BenefitV2ViewModelFetchBenefitBannerCategoryClosure1x1(private val bannerCategory: BannerCategory) :
    (SimpleContext<BenefitV2State>) -> BenefitV2State {
    override fun invoke(context: SimpleContext<BenefitV2State>): BenefitV2State {
        // Only these three fields change, and every other field carries over through copy.
        return context.state.copy(
            isLoadingGeneral = false,
            benefitCategories = bannerCategory.benefitBanner,
            workerCategories = bannerCategory.workerBanner
        )
    }
}
