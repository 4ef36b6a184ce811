package com.brirotec.app.presentation.page.on_boarding.custom

/**
 * Collector used in CustomOnboardingActivity.setupObserver().
 * Passes each emitted JsonRefDataModel to handleJsonRefDataModel.
 */
internal class CustomOnboardingActivitySetupObserverClosure7x1(
    private val activity: CustomOnboardingActivity
) : suspend (JsonRefDataModel) -> Unit {
    /**
     * Runs inside the collecting coroutine, so handleJsonRefDataModel may suspend and delays later
     * emissions.
     */
    override suspend fun invoke(model: JsonRefDataModel) {
        activity.handleJsonRefDataModel(model)
    }
}
