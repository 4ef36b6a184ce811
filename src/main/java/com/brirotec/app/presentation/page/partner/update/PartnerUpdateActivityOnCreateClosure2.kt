/*
 * Wraps the activity as a suspending callback that passes each incoming state to its handleState
 * method.
 */
package com.brirotec.app.presentation.page.partner.update

internal class PartnerUpdateActivityOnCreateClosure2(
    private val receiver: PartnerUpdateActivity,
) : suspend (PartnerUpdateState) -> Unit {
    override suspend fun invoke(state: PartnerUpdateState) = receiver.handleState(state)
}
