/*
 * Models the effects the personal-info activity handles: a general error carrying the failed
 * ResultState, or navigation to selfie onboarding with a possibly null branch.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.ResultState

interface PersonalInfoEffect {

    data class ShowErrorGeneral(val error: ResultState.Error): PersonalInfoEffect

    data class NavigateToSelfieOnBoarding(val currentBranch: CurrentBranch?): PersonalInfoEffect

}
