/*
 * Stores both banner lists from a category in the benefit state and clears general loading. It
 * then posts the worker banner through the benefit banner effect. The state update completes
 * before the effect is posted.
 */
package com.brirotec.app.presentation.page.benefit.v2

import com.brirotec.app.data.remote.model.BannerCategory
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class BenefitV2ViewModelFetchWorkerBannerCategoryClosure(
    private val bannerCategory: BannerCategory
) : suspend (SimpleSyntax<BenefitV2State, BenefitV2Effect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<BenefitV2State, BenefitV2Effect>) {
        // A single copy sets all three fields at once, so no state is emitted that holds only one
        // of the lists.
        syntax.reduce {
            state.copy(
                benefitCategories = bannerCategory.benefitBanner,
                workerCategories = bannerCategory.workerBanner,
                isLoadingGeneral = false
            )
        }
        // The worker banner is delivered through the same banner effect
        syntax.postSideEffect(
            BenefitV2Effect.FetchBenefitBanner(bannerCategory.workerBanner)
        )
    }
}
