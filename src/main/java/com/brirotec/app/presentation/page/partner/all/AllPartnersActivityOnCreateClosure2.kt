package com.brirotec.app.presentation.page.partner.all

// Forwards each side effect to the activity's handleSideEffect.
internal class AllPartnersActivityOnCreateClosure2(
    private val activity: AllPartnersActivity,
) : suspend (AllPartnersEffect) -> Unit {
    /**
     * Suspends until handleSideEffect returns, so a slow handler delays the next effect.
     */
    override suspend fun invoke(effect: AllPartnersEffect) {
        activity.handleSideEffect(effect)
    }
}
