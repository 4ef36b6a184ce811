/*
 * A no-argument callback whose invoke does nothing and returns Unit.
 */
package com.brirotec.app.presentation.page.account.edit.other_data

internal object EditOtherDataActivityShowConsentBPJSTKClosure : () -> Unit {
    override fun invoke() = Unit
}
