/*
 * Sends the view to selfie onboarding, with the current branch taken from state. It does this only
 * while the maximum number of selfie enroll attempts has not been reached; otherwise it does
 * nothing.
 */
package com.brirotec.app.presentation.page.account.detail.personalinfo

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PersonalInfoViewModelNavigateToSelfieOnBoardingClosure :
    suspend (SimpleSyntax<PersonalInfoState, PersonalInfoEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PersonalInfoState, PersonalInfoEffect>) {
        if (!syntax.state.isMaxSelfieEnrollAttemptReached) {
            syntax.postSideEffect(
                PersonalInfoEffect.NavigateToSelfieOnBoarding(
                    currentBranch = syntax.state.currentBranch
                )
            )
        }
    }
}
