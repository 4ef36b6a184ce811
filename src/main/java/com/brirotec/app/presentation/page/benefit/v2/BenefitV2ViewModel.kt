/*
 * Runs the benefit page as an Orbit container: each public fetch method launches an intent that
 * reduces BenefitV2State and posts BenefitV2Effect values for errors or next steps. fetchTags
 * passes the stored tags to a reducer and then posts FetchBannerCategory, while fetchBenefitBanner
 * reads the tags already held in state, so its filter depends on what earlier reducers stored.
 * Thrown exceptions and unsuccessful responses both surface as ShowErrorGeneral.
 */
package com.brirotec.app.presentation.page.benefit.v2

import androidx.lifecycle.ViewModel
import com.brirotec.app.core.base.BaseUseCase
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.BannerCategory
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.repository.BenefitRepository
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@Deprecated(message = "this class is unused since v2.9 because now benefit is migrated to EWA", level = DeprecationLevel.WARNING)
class BenefitV2ViewModel(
    private val benefitRepository: BenefitRepository,
    private val sharedPreferences: SharedPreferences,
    private val baseUseCase: BaseUseCase,
) : ViewModel(), ContainerHost<BenefitV2State, BenefitV2Effect> {

    /**
     * The container starts from a default BenefitV2State before any intent runs.
     */
    override val container = container<BenefitV2State, BenefitV2Effect>(BenefitV2State())

    fun fetchBenefitBannerCategory(bannerCategory: BannerCategory) =
        intent(transformer = BenefitV2ViewModelFetchBenefitBannerCategoryClosure(bannerCategory))

    fun fetchWorkerBannerCategory(bannerCategory: BannerCategory) =
        intent(transformer = BenefitV2ViewModelFetchWorkerBannerCategoryClosure(bannerCategory))

    fun fetchBenefitBanner(categories: List<BannerCategory.Category>) = intent {
        // Exceptions from the reduce and the repository call land in onFailure instead of escaping
        // the intent.
        runCatching {
            reduce {
                state.copy(isLoadingGeneral = true)
            }

            val tags = state.tags
            // The "all" category is never sent as a filter
            val enums = categories.map { it.enum }
                .filter { it != ENUM_CATEGORY_ALL }
            benefitRepository.getAgentBenefit(enums.toMutableList(), tags.toMutableList())
        }.onFailure {
            // The loading flag is cleared first, so state no longer shows loading when the error
            // is posted.
            reduce { state.copy(isLoadingGeneral = false) }
            postSideEffect(BenefitV2Effect.ShowErrorGeneral(ResultState.Error(exception = it)))
        }.onSuccess { response ->
            if (response.isSuccessful) {
                reduce {
                    state.copy(
                        isLoadingGeneral = false,
                        benefits = response.body()?.data ?: emptyList()
                    )
                }
            } else {
                postSideEffect(BenefitV2Effect.ShowErrorGeneral(ResultState.Error(errorCode = response.code(), data = response.errorBody())))
            }
        }
    }

    fun fetchTags() = intent {
        runCatching {
            reduce(BenefitV2ViewModelFetchTagsClosure1x1x1)
            sharedPreferences.getBenefitTag()
        }.onFailure {
            reduce(BenefitV2ViewModelFetchTagsClosure1x3x1)
            postSideEffect(BenefitV2Effect.ShowErrorGeneral(ResultState.Error(exception = it)))
        }.onSuccess {
            reduce(BenefitV2ViewModelFetchTagsClosure1x2x1(it))
            // Posted only after the tag reducer runs, so the banner-category request follows tag
            // loading.
            postSideEffect(BenefitV2Effect.FetchBannerCategory)
        }
    }

    fun showErrorGeneral(throwable: Throwable) =
        intent(transformer = BenefitV2ViewModelShowErrorGeneralClosure(throwable))

    /**
     * Reads the account from baseUseCase on each call and keeps nothing in state.
     */
    fun getAccount(): Account = baseUseCase.account

    companion object {
        const val ENUM_CATEGORY_ALL = "semua"
    }

}
