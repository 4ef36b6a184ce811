/*
 * Wraps the activity so that loader-state updates from an observer reach its loading handler.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import com.brirotec.app.data.remote.model.LoaderState

/**
 * Reference to CustomOnboardingActivity.handleLoading, used in setupObserver().
 * Handles LoaderState.
 */
internal class CustomOnboardingActivitySetupObserverClosure3(
    private val receiver: CustomOnboardingActivity
) : (LoaderState) -> Unit {
    /**
     * Each LoaderState is forwarded unchanged, on the caller's thread.
     */
    override fun invoke(state: LoaderState) {
        receiver.handleLoading(state)
    }
}
