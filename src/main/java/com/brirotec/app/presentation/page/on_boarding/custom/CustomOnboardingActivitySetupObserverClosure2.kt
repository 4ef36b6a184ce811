/*
 * Lets an observer deliver each JSON-reference result to the activity by holding that activity and
 * calling its handler.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import com.brirotec.app.data.remote.model.ResultState

/**
 * Reference to CustomOnboardingActivity.handleGeneralJsonRef, used in setupObserver().
 * Handles ResultState<JsonRefDataModel>.
 */
internal class CustomOnboardingActivitySetupObserverClosure2(
    private val receiver: CustomOnboardingActivity
) : (ResultState<JsonRefDataModel>) -> Unit {
    /**
     * Adds no filtering; every emitted state is passed through as is.
     */
    override fun invoke(state: ResultState<JsonRefDataModel>) {
        receiver.handleGeneralJsonRef(state)
    }
}
