/*
 * Suspending callback that passes every PartnerDetailEffect it receives to the activity's
 * handleEffect.
 */
package com.brirotec.app.presentation.page.partner.detail

internal class PartnerDetailActivityOnCreateClosure2(private val receiver: PartnerDetailActivity) :
    suspend (PartnerDetailEffect) -> Unit {
    override suspend fun invoke(effect: PartnerDetailEffect) {
        receiver.handleEffect(effect)
    }
}
