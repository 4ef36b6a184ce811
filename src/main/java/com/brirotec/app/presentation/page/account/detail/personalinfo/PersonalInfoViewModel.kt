/*
 * Orbit MVI view model that loads the account and the current branch into PersonalInfoState and
 * reports failures as ShowErrorGeneral side effects. Each public method starts an Orbit intent.
 * The two loaders turn the use-case results into flows and collect them with collectLatest, so a
 * newer emission cancels handling of the previous one. Branch results, navigation and the photo
 * update are handed to separate transformer and reducer objects.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.presentation.page.account.detail.AccountDetailUseCase
import com.brirotec.app.presentation.page.job.JobUseCase
import kotlinx.coroutines.flow.collectLatest
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class PersonalInfoViewModel(
    private val accountDetailUseCase: AccountDetailUseCase,
    private val jobUseCase: JobUseCase,
) : ViewModel(), ContainerHost<PersonalInfoState, PersonalInfoEffect> {

    companion object {
        /**
         * The same branch id is sent on every getCurrentBranch call, so requestCode never changes
         * which branch is fetched.
         */
        private const val BRANCH_ID = 7
    }

    override val container = container<PersonalInfoState, PersonalInfoEffect>(PersonalInfoState())

    /**
     * runCatching only covers building the flow; collection runs in onSuccess, outside it, and
     * there is no onFailure branch here.
     */
    fun getAccount() = intent {
        kotlin.runCatching { accountDetailUseCase.getAccount().asFlow() }
            .onSuccess { flow ->
                flow.collectLatest { resource ->
                    when (resource.status) {
                        // LOADING sets isLoading and copies resource.data, so the account
                        // may briefly be replaced with whatever partial data the loading emission
                        // carries.
                        Status.LOADING -> reduce { state.copy(isLoading = true, account = resource.data) }
                        Status.SUCCESS -> reduce { state.copy(isLoading = false, account = resource.data) }
                        // The error always carries request code 1 and the code from
                        // resource.error, if any. Statuses other than these three fall into the
                        // empty branch.
                        Status.ERROR -> postSideEffect(PersonalInfoEffect.ShowErrorGeneral(ResultState.Error(
                            1,
                            resource.error?.code(),
                            resource.exception as Throwable?
                        )))
                        else -> { }
                    }
                }
            }
    }

    /**
     * isLoading is set inside runCatching before the use-case call, so a throw there still reaches
     * onFailure. requestCode goes both to the collector and into the error.
     */
    fun getCurrentBranch(requestCode: Int) = intent {
        kotlin.runCatching {
            reduce { state.copy(isLoading = true) }
            jobUseCase.getCurrentBranch(BRANCH_ID).asFlow()
        }
            .onSuccess { flow ->
                flow.collectLatest(PersonalInfoViewModelGetCurrentBranchClosure1x2x1(this, requestCode))
            }
            .onFailure {
                reduce(PersonalInfoViewModelGetCurrentBranchClosure1x3x1)
                postSideEffect(PersonalInfoEffect.ShowErrorGeneral(ResultState.Error(requestCode, exception = it)))
            }
    }

    /**
     * The whole intent body is supplied by the transformer object.
     */
    fun navigateToSelfieOnBoarding() = intent(transformer = PersonalInfoViewModelNavigateToSelfieOnBoardingClosure())

    fun updateProfilePhoto(profilePhoto: String) =
        intent(transformer = PersonalInfoViewModelUpdateProfilePhotoClosure(profilePhoto))
}
