/*
 * Wraps one activity instance as a function object, so an observer can hand it each
 * onboarding-form result.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import com.brirotec.app.data.remote.model.OnboardFormData
import com.brirotec.app.data.remote.model.ResultState

/**
 * Reference to CustomOnboardingActivity.handleGetOnboard, used in setupObserver().
 * Handles ResultState<OnboardFormData>.
 */
internal class CustomOnboardingActivitySetupObserverClosure(
    private val receiver: CustomOnboardingActivity
) : (ResultState<OnboardFormData>) -> Unit {
    /**
     * Holds no logic; every state, whatever its kind, reaches the activity's handler unchanged.
     */
    override fun invoke(state: ResultState<OnboardFormData>) {
        receiver.handleGetOnboard(state)
    }
}
