/*
 * Holds the activity so that each validation result emitted to an observer reaches its validation
 * handler.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import com.brirotec.app.data.remote.model.ResultState

/**
 * Reference to CustomOnboardingActivity.handleValidations, used in setupObserver().
 * Handles ResultState<Boolean>.
 */
internal class CustomOnboardingActivitySetupObserverClosure5(
    private val receiver: CustomOnboardingActivity
) : (ResultState<Boolean>) -> Unit {
    /**
     * Passes the Boolean state through with no checks of its own.
     */
    override fun invoke(state: ResultState<Boolean>) {
        receiver.handleValidations(state)
    }
}
