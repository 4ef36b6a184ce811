package com.brirotec.app.presentation.page.on_boarding.custom

/**
 * Collector used in CustomOnboardingActivity.setupObserver().
 * Passes each emitted Int to handleJsonRefLoading.
 */
internal class CustomOnboardingActivitySetupObserverClosure8x1(
    private val activity: CustomOnboardingActivity
) : suspend (Int) -> Unit {
    /**
     * Each emitted Int is handed over in order; the next one waits until this call returns.
     */
    override suspend fun invoke(value: Int) {
        activity.handleJsonRefLoading(value)
    }
}
