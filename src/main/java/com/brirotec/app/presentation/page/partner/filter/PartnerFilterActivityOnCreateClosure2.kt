/*
 * Wraps the activity's side-effect handler as a suspending function value, so that each
 * PartnerFilterEffect passed in goes straight to handleSideEffect on the held activity.
 */
package com.brirotec.app.presentation.page.partner.filter

internal class PartnerFilterActivityOnCreateClosure2(
    private val receiver: PartnerFilterActivity,
) : suspend (PartnerFilterEffect) -> Unit {

    override suspend fun invoke(effect: PartnerFilterEffect) {
        receiver.handleSideEffect(effect)
    }

}
