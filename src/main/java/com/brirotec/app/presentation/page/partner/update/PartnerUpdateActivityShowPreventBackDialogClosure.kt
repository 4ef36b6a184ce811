/*
 * A no-argument callback that closes the activity by calling its finish method.
 */
package com.brirotec.app.presentation.page.partner.update

internal class PartnerUpdateActivityShowPreventBackDialogClosure(
    private val receiver: PartnerUpdateActivity,
) : Function0<Unit> {
    override fun invoke() = receiver.finish()
}
