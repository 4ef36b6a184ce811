/*
 * Binds the activity to a one-argument function so an observer can pass the form-submission result
 * straight to it.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import com.brirotec.app.data.remote.model.ResultState

/**
 * Reference to CustomOnboardingActivity.handlePostOnboard, used in setupObserver().
 * Handles ResultState<Any>.
 */
internal class CustomOnboardingActivitySetupObserverClosure4(
    private val receiver: CustomOnboardingActivity
) : (ResultState<Any>) -> Unit {
    /**
     * The payload type is Any, so the handler receives no typed body.
     */
    override fun invoke(state: ResultState<Any>) {
        receiver.handlePostOnboard(state)
    }
}
