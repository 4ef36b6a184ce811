/*
 * Wraps the activity as a suspending callback so that each effect value is passed to its
 * handleEffect method.
 */
package com.brirotec.app.presentation.page.partner.update

internal class PartnerUpdateActivityOnCreateClosure3(
    private val receiver: PartnerUpdateActivity,
) : suspend (PartnerUpdateEffect) -> Unit {
    override suspend fun invoke(effect: PartnerUpdateEffect) = receiver.handleEffect(effect)
}
