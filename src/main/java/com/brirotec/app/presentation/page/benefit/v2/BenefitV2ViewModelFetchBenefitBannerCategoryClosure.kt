/*
 * Applies a banner category to the benefit state through a reducer built from it, then posts that
 * category's benefit banner as a side effect for the view to consume.
 */
package com.brirotec.app.presentation.page.benefit.v2

import com.brirotec.app.data.remote.model.BannerCategory
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class BenefitV2ViewModelFetchBenefitBannerCategoryClosure(
    private val bannerCategory: BannerCategory
) : suspend (SimpleSyntax<BenefitV2State, BenefitV2Effect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<BenefitV2State, BenefitV2Effect>) {
        syntax.reduce(BenefitV2ViewModelFetchBenefitBannerCategoryClosure1x1(bannerCategory))
        // Runs only after the reduce call has returned.
        syntax.postSideEffect(
            BenefitV2Effect.FetchBenefitBanner(bannerCategory.benefitBanner)
        )
    }
}
